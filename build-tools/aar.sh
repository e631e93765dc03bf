#!/usr/bin/env bash
# AAR step of a Maven-only Android build (no Gradle, no Android SDK).
#
#   aar.sh <basedir> <build-dir> <own-extra-packages>
#
# For every AAR in <build-dir>/aar-files (copied there by maven-dependency-plugin):
# unzip it to <build-dir>/aar/<name>/ and its classes.jar (and libs/*.jar) into <build-dir>/classes,
# where javac and the tests find them. Then run aapt once over the app's res and every AAR's res:
# R.java for the manifest package, <own-extra-packages> (colon-separated) and every library package,
# with constant ids (the code uses R ids in @BindView and case labels); the resource APK that
# Robolectric reads; and com/android/tools/test_config.properties that points Robolectric at both.
#
# Needs: aapt and /usr/share/android-framework-res/framework-res.apk
#        (apt-get install -y aapt android-framework-res unzip).
set -euo pipefail

base=$1 build=$2 own_pkgs=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt, unzip or $framework missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
manifest=$base/src/main/AndroidManifest.xml
gen=$build/generated-sources/r
apk=$build/robolectric/resources.ap_
cfgdir=$build/generated-test-resources/robolectric/com/android/tools
rm -rf "$build/aar" "$gen"
mkdir -p "$build/aar" "$build/classes" "$gen" "$(dirname "$apk")" "$cfgdir"

res=(-S "$base/src/main/res")   # first -S wins: app resources override library ones
pkgs=()
[ -n "$own_pkgs" ] && IFS=: read -r -a pkgs <<<"$own_pkgs"
for f in "$build"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$build/aar/$(basename "$f" .aar)
  unzip -qq -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qq -n "$j" -d "$build/classes"   # -n: keeps a class that stubs/ compiled over a served one
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(tr '\n' ' ' <"$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$apk"

# Robolectric 4.18.1 (DefaultManifestFactory) reads these keys from this class-path file.
cat >"$cfgdir/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.telnolio.caofangge
PROPS
