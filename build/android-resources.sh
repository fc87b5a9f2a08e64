#!/usr/bin/env bash
# Build step (maven-antrun, generate-sources): unpacks the AARs that Maven copied to <out>/aars, puts their classes
# on the class path (test libraries on the test class path only), and has Debian's aapt compile src/main/res with
# the AARs' res/ into R.java (for the app, its own layers and every AAR package) and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
out=$1
framework_res=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen="$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$gen"
res_args=(-S "$root/src/main/res")
if [ -d "$root/src/main/assets" ]; then res_args+=(-A "$root/src/main/assets"); fi
packages=(com.obdavia.hospital.core com.obdavia.hospital.uicore com.melvarex.base)
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir" && touch "$dir/.unpacked"
  fi
  case $name in androidx.test.*) dest="$out/test-classes" ;; *) dest="$out/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework_res" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.obdavia.hospital.doctor
PROPS
