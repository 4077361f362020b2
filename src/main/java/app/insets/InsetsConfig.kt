/*
 * Collects per-type inset rules into one InsetsApplier.Builder. Each addType call wraps the
 * current builder in an InsetsBuilder, runs the caller's block and keeps the builder it ended
 * with. Later calls therefore build on earlier ones.
 */
package app.insets

public class InsetsConfig {
  public var builder: InsetsApplier.Builder = InsetsApplier.builder()
    private set

  public fun addType(
    type: Int,
    builderFunc: (InsetsBuilder) -> Unit
  ) {
    // A zero type throws IllegalArgumentException before builderFunc runs.
    require(type != 0) { "A type is required" }
    InsetsBuilder(type, builder).apply { builderFunc(this) }
      .also { insetsBuilder -> builder = insetsBuilder.builder }
  }

  /**
   * Convenience method for adding multiple insets types.
   */
  public fun addTypes(
    statusBars: Boolean = false,
    navigationBars: Boolean = false,
    captionBars: Boolean = false,
    systemGestures: Boolean = false,
    ime: Boolean = false,
    tappableElement: Boolean = false,
    displayCutout: Boolean = false,
    mandatorySystemGestures: Boolean = false,
    builderFunc: (InsetsBuilder) -> Unit
  ) {
    // InsetTypes.of combines the flags into the single type value passed to addType.
    addType(
      InsetTypes.of(
        statusBars = statusBars,
        navigationBars = navigationBars,
        captionBars = captionBars,
        systemGestures = systemGestures,
        ime = ime,
        tappableElement = tappableElement,
        displayCutout = displayCutout,
        mandatorySystemGestures = mandatorySystemGestures
      ),
      builderFunc
    )
  }
}
