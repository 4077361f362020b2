/*
 * Binds a layout rooted in a LinearLayout that holds five PieCharts, each paired with a
 * RecyclerView legend, plus a progress indicator, a LinearLayout group, a ScrollView and a nested
 * group. bind looks up all fourteen children in alphabetical order of id name. It wraps the nested
 * group in its own binding as soon as that group is found, and throws with the first id that is
 * missing. Once every child is found, it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixnenia.graphie.R;

public final class StatisticsBinding implements ViewBinding {

    /**
     * The root is the LinearLayout itself, while the ScrollView is a separate child, so the root
     * and the scrolling view are different objects.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Each chart field pairs with the legend field that shares its name stem: aperture, color
     * space, exposure, focal length and ISO.
     */
    @NonNull
    public final PieChart statisticsApertureChart;

    @NonNull
    public final RecyclerView statisticsApertureLegend;

    @NonNull
    public final PieChart statisticsColorSpaceChart;

    @NonNull
    public final RecyclerView statisticsColorSpaceLegend;

    /**
     * Holds the nested binding built from the group view, not the view itself.
     */
    @NonNull
    public final EmptyGroupBinding statisticsEmptyGroup;

    @NonNull
    public final PieChart statisticsExposureChart;

    @NonNull
    public final RecyclerView statisticsExposureLegend;

    @NonNull
    public final PieChart statisticsFocalLengthChart;

    @NonNull
    public final RecyclerView statisticsFocalLengthLegend;

    @NonNull
    public final LinearLayout statisticsFullGroup;

    @NonNull
    public final PieChart statisticsISOChart;

    @NonNull
    public final RecyclerView statisticsISOLegend;

    @NonNull
    public final LinearProgressIndicator statisticsProgress;

    /**
     * Takes fifteen arguments in the lookup order used by bind. Swapping two parameters of the
     * same type, such as two charts, would still compile but wire the wrong view, so keep this
     * order aligned with bind.
     */
    private StatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull PieChart statisticsApertureChart,
            @NonNull RecyclerView statisticsApertureLegend,
            @NonNull PieChart statisticsColorSpaceChart,
            @NonNull RecyclerView statisticsColorSpaceLegend,
            @NonNull EmptyGroupBinding statisticsEmptyGroup,
            @NonNull PieChart statisticsExposureChart,
            @NonNull RecyclerView statisticsExposureLegend,
            @NonNull PieChart statisticsFocalLengthChart,
            @NonNull RecyclerView statisticsFocalLengthLegend,
            @NonNull LinearLayout statisticsFullGroup,
            @NonNull PieChart statisticsISOChart,
            @NonNull RecyclerView statisticsISOLegend,
            @NonNull ScrollView statisticsLayoutScroll,
            @NonNull LinearProgressIndicator statisticsProgress) {
        this.root = rootView;
        this.statisticsApertureChart = statisticsApertureChart;
        this.statisticsApertureLegend = statisticsApertureLegend;
        this.statisticsColorSpaceChart = statisticsColorSpaceChart;
        this.statisticsColorSpaceLegend = statisticsColorSpaceLegend;
        this.statisticsEmptyGroup = statisticsEmptyGroup;
        this.statisticsExposureChart = statisticsExposureChart;
        this.statisticsExposureLegend = statisticsExposureLegend;
        this.statisticsFocalLengthChart = statisticsFocalLengthChart;
        this.statisticsFocalLengthLegend = statisticsFocalLengthLegend;
        this.statisticsFullGroup = statisticsFullGroup;
        this.statisticsISOChart = statisticsISOChart;
        this.statisticsISOLegend = statisticsISOLegend;
        this.statisticsProgress = statisticsProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatisticsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of this block to the error below.
        int id;
        missingId: {
            id = R.id.statisticsApertureChart;
            // Every assignment from findChildViewById casts to the declared type. A view with this
            // id but another class, for example a legend where a chart is expected, therefore
            // throws ClassCastException instead of the missing-view error.
            PieChart statisticsApertureChart = ViewBindings.findChildViewById(rootView, id);
            if (statisticsApertureChart == null) {
                break missingId;
            }

            id = R.id.statisticsApertureLegend;
            RecyclerView statisticsApertureLegend = ViewBindings.findChildViewById(rootView, id);
            if (statisticsApertureLegend == null) {
                break missingId;
            }

            id = R.id.statisticsColorSpaceChart;
            PieChart statisticsColorSpaceChart = ViewBindings.findChildViewById(rootView, id);
            if (statisticsColorSpaceChart == null) {
                break missingId;
            }

            id = R.id.statisticsColorSpaceLegend;
            RecyclerView statisticsColorSpaceLegend = ViewBindings.findChildViewById(rootView, id);
            if (statisticsColorSpaceLegend == null) {
                break missingId;
            }

            id = R.id.statisticsEmptyGroup;
            // Fetched as a plain View, since only the nested bind below uses it.
            View statisticsEmptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (statisticsEmptyGroup == null) {
                break missingId;
            }
            // Runs fifth, before the remaining nine lookups; an exception from it leaves bind
            // directly and hides whether any later views are missing.
            EmptyGroupBinding binding_statisticsEmptyGroup = EmptyGroupBinding.bind(statisticsEmptyGroup);

            id = R.id.statisticsExposureChart;
            PieChart statisticsExposureChart = ViewBindings.findChildViewById(rootView, id);
            if (statisticsExposureChart == null) {
                break missingId;
            }

            id = R.id.statisticsExposureLegend;
            RecyclerView statisticsExposureLegend = ViewBindings.findChildViewById(rootView, id);
            if (statisticsExposureLegend == null) {
                break missingId;
            }

            id = R.id.statisticsFocalLengthChart;
            PieChart statisticsFocalLengthChart = ViewBindings.findChildViewById(rootView, id);
            if (statisticsFocalLengthChart == null) {
                break missingId;
            }

            id = R.id.statisticsFocalLengthLegend;
            RecyclerView statisticsFocalLengthLegend = ViewBindings.findChildViewById(rootView, id);
            if (statisticsFocalLengthLegend == null) {
                break missingId;
            }

            id = R.id.statisticsFullGroup;
            LinearLayout statisticsFullGroup = ViewBindings.findChildViewById(rootView, id);
            if (statisticsFullGroup == null) {
                break missingId;
            }

            id = R.id.statisticsISOChart;
            PieChart statisticsISOChart = ViewBindings.findChildViewById(rootView, id);
            if (statisticsISOChart == null) {
                break missingId;
            }

            id = R.id.statisticsISOLegend;
            RecyclerView statisticsISOLegend = ViewBindings.findChildViewById(rootView, id);
            if (statisticsISOLegend == null) {
                break missingId;
            }

            // The ScrollView must be present for bind to succeed; it is found by lookup like the
            // others and is not taken from the root.
            id = R.id.statisticsLayoutScroll;
            ScrollView statisticsLayoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (statisticsLayoutScroll == null) {
                break missingId;
            }

            id = R.id.statisticsProgress;
            LinearProgressIndicator statisticsProgress = ViewBindings.findChildViewById(rootView, id);
            if (statisticsProgress == null) {
                break missingId;
            }

            // The root is cast only after all fourteen lookups pass; a root of any other class
            // fails here with ClassCastException.
            return new StatisticsBinding((LinearLayout) rootView, statisticsApertureChart,
                    statisticsApertureLegend, statisticsColorSpaceChart, statisticsColorSpaceLegend,
                    binding_statisticsEmptyGroup, statisticsExposureChart, statisticsExposureLegend,
                    statisticsFocalLengthChart, statisticsFocalLengthLegend, statisticsFullGroup,
                    statisticsISOChart, statisticsISOLegend, statisticsLayoutScroll,
                    statisticsProgress);
        }
        // Reached only by a break, with id set to the first missing view. For example, a layout
        // lacking both statisticsISOLegend and statisticsProgress passes eleven lookups and
        // reports only statisticsISOLegend.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose text is the fixed prefix plus the full
        // resource name, ending in id/statisticsISOLegend for the case above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
