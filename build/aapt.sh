#!/bin/bash
# Build step (generate-sources): jetifies the support-library-based libraries, puts every AAR's classes
# on the class path (<build dir>/classes), and makes R for the app and each library package with aapt.
# Usage: build/aapt.sh <build dir>
set -e
t=$1; base=$(pwd)
mkdir -p "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools" "$t/aars" "$t/aar"
jet=()
for f in "$t"/jetify-in/*; do
  out="$t/aars/$(basename "$f")"; [ -f "$out" ] || jet+=("$f" "$out")
done
[ ${#jet[@]} -eq 0 ] || java -cp "$t/jetifier/*" build/Jetify.java "${jet[@]}"
res=(-S src/main/res); pkgs=()
[ -d stubs/res ] && res+=(-S stubs/res) && pkgs+=(com.qiyukf.unicorn)
for f in "$t"/aars/*; do
  case "$f" in *.jar) unzip -qo "$f" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true; continue;; esac
  a="$t/aar/$(basename "$f" .aar)"; mkdir -p "$a"; unzip -qo "$f" -d "$a"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
  case "$p" in
    android.support.*|android.arch.*) ;;
    *) [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ] && res+=(-S "$a/res"); [ -n "$p" ] && pkgs+=("$p");;
  esac
  for j in "$a/classes.jar" "$a"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lc.optimalproduct
P
