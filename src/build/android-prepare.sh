#!/usr/bin/env bash
# Android build steps Maven has no plugin for. exec-maven-plugin runs this in generate-sources,
# right after maven-dependency-plugin has copied the AARs to target/aars/{main,test}.
#   1. Explode each AAR; unzip its classes.jar and libs/*.jar into target/classes (compile/runtime
#      AARs) or target/test-classes (test-only AARs such as androidx.test:monitor).
#   2. Run Debian's aapt (v1) over src/main/res plus every AAR's res folder: a binary resource apk,
#      and R.java for the app package and for each AAR package whose R the AARs' bytecode uses.
#   3. Write com/android/tools/test_config.properties so Robolectric loads that apk and manifest.
# Usage: android-prepare.sh BASEDIR BUILD_DIR
set -euo pipefail

base=$1 target=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
exploded=$target/aar
gen=$target/generated-sources/r
apk=$target/resources.ap_

if ! command -v "$aapt" >/dev/null || [ ! -f "$framework" ]; then
  echo "[android-prepare] needs Debian's aapt and $framework: apt-get install aapt android-framework-res" >&2
  exit 1
fi

package_of() {  # the package attribute of an AndroidManifest.xml
  grep -oE '(^|[[:space:]])package="[^"]+"' "$1" | head -n1 | sed -E 's/.*package="([^"]+)"/\1/'
}
app_package=$(package_of "$manifest")

rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=() packages=()
for scope in main test; do
  out=$target/classes
  if [ "$scope" = test ]; then out=$target/test-classes; fi
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$exploded/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    if [ "$scope" = main ]; then
      if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res_args+=(-S "$dir/res"); fi
      packages+=("$(package_of "$dir/AndroidManifest.xml")")
    fi
  done
done
# Copied fresh by maven-dependency-plugin on every build, so a changed dependency leaves no stale AAR.
rm -rf "$target/aars"

# AARs ship no R classes: their code reads <its package>.R$<type> fields, which the app build must
# generate. Keep every AAR package whose "pkg/R$" occurs in the AARs' bytecode.
all_classes=$target/aar-classes.bin
for jar in "$exploded"/*/classes.jar "$exploded"/*/libs/*.jar; do
  if [ -f "$jar" ]; then unzip -p "$jar"; fi
done > "$all_classes"
extra=()
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  if [ "$p" != "$app_package" ] && grep -aqF "${p//.//}/R\$" "$all_classes"; then extra+=("$p"); fi
done
rm -f "$all_classes"
# Code in the app tree reads these demo/SDK R classes (com.gensee.demo.R, com.talkfun.cloudlive.R),
# whose resources the app itself provides; aapt writes them with the app's ids.
extra+=(com.gensee.demo com.talkfun.cloudlive)

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
# -S order is precedence order (app first); --auto-add-overlay lets later -S folders add resources.
cmd=("$aapt" package -f -m --auto-add-overlay
     -M "$manifest"
     -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}"
     -I "$framework"
     --extra-packages "$(IFS=:; echo "${extra[*]}")"
     -J "$gen" -F "$apk")
echo "[android-prepare] ${cmd[*]}"
"${cmd[@]}"
# The manifest declares a custom <permission>, so aapt also writes <package>/Manifest.java. The
# source tree already holds that class; keep the source tree's copy.
app_manifest_class=$gen/${app_package//.//}/Manifest.java
if [ -f "$base/src/main/java/${app_package//.//}/Manifest.java" ]; then rm -f "$app_manifest_class"; fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
EOF
