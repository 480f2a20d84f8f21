#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as: android-prep.sh <basedir> <target dir>
# after maven-dependency-plugin has copied every AAR to target/aars/<group path>/<artifact>/<version>/.
#  1. unpacks each AAR and makes its res/ digestible for Debian's aapt v1 (Android 10, API-29 framework);
#  2. puts the AARs' classes (classes.jar, libs/*.jar) into target/classes: on both class paths;
#  3. runs aapt over src/main/res + every AAR's res/: R.java for the app package and for every
#     AAR package (--extra-packages), and the linked resources target/app.ap_ for Robolectric.
set -euo pipefail
BASE=$1 TARGET=$2
AARS=$TARGET/aars CLASSES=$TARGET/classes RDIR=$TARGET/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  bash "$BASE/tools/setup.sh"
fi
mkdir -p "$CLASSES"

find "$AARS" -name '*.aar' | sort | while read -r f; do
  d=${f%.aar}; [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  [ -d "$d/res" ] || continue
  # What AAPT2-built AARs contain and aapt v1 refuses:
  #  - res/*-v30 and up refer to framework resources the API-29 framework-res.apk lacks: dropped
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  #  - <id name="x"/>                          -> <item type="id" name="x"/>
  #  - <attr format="f" name="android:x"/>     -> <attr name="android:x"/>   ("already defined")
  #  - <attr name="android:lStar"/> (API 31)   -> app attr android_lStar, so R.styleable keeps the field
  #  - <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction" ...>
  find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
    -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
    -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
  #  - "@id/x" before "@+id/x" (forward reference) -> "@+id/x";  android:lStar="..." -> removed
  find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's|"@id/|"@+id/|g' -e 's| android:lStar="[^"]*"||g' {} +
  #  - <macro name="m">value</macro> (material >= 1.6): inline every @macro/m, drop the definitions
  if grep -qs '<macro name=' "$d"/res/values*/*.xml; then
    grep -ho '<macro name="[^"]*">[^<]*</macro>' "$d"/res/values*/*.xml |
      sed 's|<macro name="\([^"]*\)">\([^<]*\)</macro>|s\|@macro/\1\\([\"<]\\)\|\2\\1\|g|' > "$d/macros.sed"
    echo '/<macro name=/d' >> "$d/macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" {} +
  fi
done

res_args=(-S "$BASE/src/main/res")          # first -S wins; AAR res dirs are overlays
packages=()
mapfile -t AAR_DIRS < <(find "$AARS" -name AndroidManifest.xml -printf '%h\n' | sort)
for d in "${AAR_DIRS[@]}"; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$RDIR" && mkdir -p "$RDIR"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  -J "$RDIR" ${extra:+--extra-packages "$extra"} \
  -F "$TARGET/app.ap_"
echo "android-prep: ${#AAR_DIRS[@]} AARs, R.java for $(find "$RDIR" -name R.java | wc -l) packages, $TARGET/app.ap_"
