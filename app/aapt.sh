#!/usr/bin/env bash
# Makes the R classes and the resource APK (target/resources.ap_) with Debian's aapt v1.
# $1: the app's res folder, $2: its manifest, $3: the unpacked AARs, $4: this module's target.
set -euo pipefail
res=$1 manifest=$2 aars=$3 out=$4
framework=/usr/share/android-framework-res/framework-res.apk
work=$out/res-work gen=$out/generated-sources/r
rm -rf "$work" "$gen" "$out/r-txt"; mkdir -p "$work" "$gen" "$out/r-txt"

# aapt v1 has no navigation type: the graphs become xml resources.
cp -r "$res" "$work/app"
if [ -d "$work/app/navigation" ]; then
  mkdir -p "$work/app/xml"; mv "$work/app/navigation"/* "$work/app/xml/"; rmdir "$work/app/navigation"
fi
{ grep -rl '@navigation/' "$work/app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# aapt v1 wants @+id for ids named before they are declared.
find "$work/app" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' | xargs -r sed -i 's#="@id/#="@+id/#g'

args=()
for aar in "$aars"/*/; do
  [ -d "$aar/res" ] || continue
  name=$(basename "$aar"); cp -r "$aar/res" "$work/$name"
  # aapt v1 wants @+id for ids first named in a layout, and no format on android: attrs.
  find "$work/$name" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
  find "$work/$name" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<id name=#<item type="id" name=#g' {} +
  args+=(-S "$work/$name")
done

aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" -S "$work/app" "${args[@]}" \
  --extra-packages com.ixnenia.penza:app.navigation:app.theme \
  -J "$gen" --output-text-symbols "$out/r-txt" -F "$out/resources.ap_"

# R.navigation: the graphs under their own type, equal to their xml ids.
navs=$(ls "$res/navigation" 2>/dev/null | sed "s/\.xml$//" || true)
for r in $(find "$gen" -name R.java); do
  body=""; for n in $navs; do body+="        public static final int $n = xml.$n;"$'\n'; done
  sed -i '$d' "$r"
  printf '    public static final class navigation {\n%s    }\n}\n' "$body" >> "$r"
done

# Each library's own R class: its symbols with the app's final ids.
symbols=$out/r-txt/R.txt
for aar in "$aars"/*/; do
  [ -s "$aar/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ ! -f "$gen/${pkg//.//}/R.java" ] || continue
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; line[key] = $0; next }
    { key = $2 " " $3; if (key in line && !(key in seen)) { seen[key] = 1; split(line[key], f, " ");
        v = line[key]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); if (f[1] == "int[]") v = "new int[] " v;
        types[$2] = types[$2] "        public static " f[1] " " $3 " = " v ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {";
      for (t in types) print "    public static final class " t " {\n" types[t] "    }";
      print "}" }' "$symbols" "$aar/R.txt" > "$gen/${pkg//.//}/R.java"
done
