#!/usr/bin/env bash
# The Android part of the build that Maven has no plugin for (run by pom.xml in generate-sources):
# 1. unpacks every AAR that Maven copied to target/aar-files (and those named as arguments) and puts its classes on the class path (target/classes);
# 2. links src/main/res with every AAR's res/ through Debian's aapt into R.java (app and library packages)
#    and a resource package, target/resources.ap_;
# 3. tells Robolectric where that package, the manifest and the assets are (test_config.properties).
set -euo pipefail
pkg=$1
own=$2
shift 2
cd "$(dirname "$0")/.."
base=$PWD
t=target
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools src/main/assets
res=()
pkgs=()
for a in $t/aar-files/*.aar "$@"; do
  d=$t/aar/$(basename "$a" .aar)/
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # Android 10's aapt knows ids only as <item type="id">, not the newer <id> tag
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
  fi
done
for d in $t/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ] && [ ! -f "$d.unpacked" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  touch "$d.unpacked"
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    res+=(-S "$d"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)")
  fi
done
extra=$own:$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS
