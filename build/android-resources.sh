#!/usr/bin/env bash
# Usage: android-resources.sh <basedir> <build-dir> <aar-list-file> <framework-res.apk> <extra app R packages, ':'-separated>
# 1. unpacks every AAR (listed by `dependency:build-classpath -DincludeTypes=aar`) into <build-dir>/aars/<name>/
# 2. copies each AAR's classes.jar + libs/*.jar contents into <build-dir>/classes (so javac, kotlinc and surefire see them)
# 3. runs aapt once: R.java for the app package + every library/extra package, and the resource apk for Robolectric
# 4. writes com/android/tools/test_config.properties into <build-dir>/test-classes
# 5. copies src/main/java and the stand-ins' stubs/android less the files in build/not-compiling.txt into
#    <build-dir>/src-main (what the build compiles)
set -euo pipefail
BASE=$1; OUT=$2; LIST=$3; FRAMEWORK=$4; EXTRA_APP_PKGS=${5:-}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; CLASSES=$OUT/classes
mkdir -p "$AARS" "$GEN" "$CLASSES" "$OUT/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
pkgs=()
IFS=: read -r -a aar_files <<< "$(tr -d "\n" < "$LIST")"
for aar in "${aar_files[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    # built on the old support library: rewritten to AndroidX first
    case "$name" in ahbottomnavigation-*)
      bash "$BASE/build/jetify.sh" "$aar" "$OUT/jetified/$name.aar"; aar=$OUT/jetified/$name.aar;;
    esac
    unzip -q -o "$aar" -d "$dir"
    # classes.jar and libs/*.jar -> target/classes (no META-INF, so no signature/manifest clashes; but the
    # .kotlin_module files, without which kotlinc finds no top-level functions such as core-ktx's View.isVisible)
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$CLASSES"
      [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$CLASSES" 2>/dev/null || true; }
    done
    touch "$dir/.unpacked"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # an R class for every library that has resources of its own or in R.txt (as the Android Gradle plugin does)
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg");; esac
  fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
done
extra=$(IFS=':'; echo "${pkgs[*]-}")
[ -n "$EXTRA_APP_PKGS" ] && extra="$extra:$EXTRA_APP_PKGS"

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "${extra#:}" \
  -F "$OUT/resources.ap_"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: $(( ${#res_args[@]} / 2 - 1 )) library res dirs, ${#pkgs[@]} library R classes, R packages: $app_pkg:$extra"

rm -rf "$OUT/src-main"; cp -r "$BASE/src/main/java" "$OUT/src-main"; cp -r "$BASE/stubs/android/." "$OUT/src-main/"
while read -r path; do
  case "$path" in ''|'#'*) continue;; esac
  rm -rf "$OUT/src-main/$path"
done < "$BASE/build/not-compiling.txt"
