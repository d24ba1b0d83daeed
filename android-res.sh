#!/bin/sh
# Android resources and AAR classes without the Android SDK (needs: aapt,
# android-framework-res and unzip from Debian). Run by exec-maven-plugin at
# generate-sources, after maven-dependency-plugin copied the app's AARs to
# target/aars and the test-only AARs to target/test-aars.
set -eu
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk  # API 29

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"

# 0. ucrop 2.2.0 is built on the old support library (android.support.v7 AppCompatActivity):
#    Jetifier (copied to target/jetifier) moves its classes and layouts onto androidx, once.
for aar in "$T"/aars/ucrop-*.aar; do
  if [ -f "$aar" ] && [ ! "$aar.jetified" -nt "$aar" ]; then
    java -cp "$T/jetifier/*" Jetify.java "$aar" "$aar.tmp" && mv "$aar.tmp" "$aar" && touch "$aar.jetified"
  fi
done

# 1. Maven puts no AAR on a class path: unpack each AAR, then its classes.jar into the
#    output dirs (app AARs -> target/classes, test-only AARs -> target/test-classes).
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  if [ -f "$aar" ]; then rm -rf "${aar%.aar}" && unzip -q -o "$aar" -d "${aar%.aar}"; fi
done
for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
done
for jar in "$T"/test-aars/*/classes.jar "$T"/test-aars/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/test-classes"; fi
done

# aapt 1 predates two things newer AARs write in res/values: <id name=".."/> (lifecycle,
# savedstate) and a format on a redeclared android: attr (constraintlayout). Rewrite both.
find "$T/aars" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +

# 2. One resource apk: the app's res first (the first -S wins), then each AAR's res
#    as an overlay; an R class for the app and for every AAR's package, same ids.
set -- -S src/main/res
pkgs=
for d in "$T"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$T/assets/"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs${pkgs:+:}$pkg"
done
if [ -d src/main/assets ]; then cp -R src/main/assets/. "$T/assets/"; fi

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -A "$T/assets" \
  "$@" \
  --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

# 3. Robolectric's build-system API (read from the test class path): binary resources.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.fensazo.wsjtds
PROPS
