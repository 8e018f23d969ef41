#!/usr/bin/env bash
# Android "prebuild" for a Maven build without Gradle / Android SDK.
# Usage: android-prepare.sh <basedir> <builddir> <app-package>
#  * unpacks classes.jar (and libs/*.jar) of every AAR that maven-dependency-plugin copied to
#    <builddir>/aar/{main,all}: main-scope AARs -> <builddir>/classes, test-only AARs -> <builddir>/test-classes
#  * runs Debian's aapt (aapt1) over app res + every AAR res (after 3 sed fixes for aapt2-era XML):
#    full R.java for the app package, a resources apk (manifest + resources.arsc + res + assets) and
#    R.txt; then one trimmed R.java per AAR package with a non-empty R.txt (tools/gen-lib-r.awk)
#  * writes com/android/tools/test_config.properties so Robolectric (binary resources mode) finds them
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

EX=$OUT/aar-exploded
rm -rf "$EX"; mkdir -p "$EX" "$OUT/classes" "$OUT/test-classes"
res_args=(); pkgs=(); rtxts=()
shopt -s nullglob
for aar in "$OUT"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  d=$EX/$name; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$OUT/aar/main/$name.aar" ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'
  done
  if [ -f "$OUT/aar/main/$name.aar" ]; then
    if [ -d "$d/res" ]; then
      # aapt1 vs. AARs built by aapt2: rewrite <id name=".."/> as <item type="id" .../> and drop the
      # format= of android: attrs re-declared inside <declare-styleable> ("has already been defined")
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt1 needs an id to exist before a plain @id/ reference to it (material 1.3+ layouts)
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      rtxts+=("$d/R.txt")
    fi
  fi
done

GEN=$OUT/generated-sources/r
rm -rf "$GEN" "$OUT/aapt"; mkdir -p "$GEN" "$OUT/aapt"
args=(package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${res_args[@]}"
  -I "$FRAMEWORK_RES"
  -J "$GEN" --output-text-symbols "$OUT/aapt"
  -F "$OUT/resources.ap_")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
echo "aapt ${args[*]}" > "$OUT/aapt/command.txt"
aapt "${args[@]}"

# R classes of the libraries: only the symbols each AAR's R.txt names (aapt1 --extra-packages would
# write the whole table into every package: ~2 MB of R.java per library)
for i in "${!pkgs[@]}"; do
  p=${pkgs[$i]}; [ "$p" = "$PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" -f "$BASE/tools/gen-lib-r.awk" "$OUT/aapt/R.txt" "${rtxts[$i]}" > "$GEN/${p//.//}/R.java"
done

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls "$OUT"/aar/all/*.aar | wc -l) AARs, R for $PKG + ${#pkgs[@]} library packages, $(du -h "$OUT/resources.ap_" | cut -f1) resources apk"
