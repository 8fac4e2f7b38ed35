#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every unpacked AAR on the class
# path, then has Debian's aapt make R.java (the app's and each library package's) and the resources
# APK that Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aars
gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

for aar in $(find "$aars" -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done

res_args=(-S "$base/src/main/res")
packages=()
for manifest in $(find "$aars" -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  case "$dir" in
    */androidx/test/*) out=$target/test-classes ;;
    *) out=$target/classes ;;
  esac
  stamp=$dir/.classes-unpacked
  if [ ! -e "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    touch "$stamp"
  fi
  # androidx resources do not link under aapt v1; only the support-28 era libraries give res
  case "$dir" in */androidx/*|*/com/google/*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
    # me.dm7.barcodescanner.core keeps its checked-in R
    [ "$pkg" = me.dm7.barcodescanner.core ] || packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$target/resources.ap_"

# Butterknife's R2 (used by one fragment) is R under another name
sed 's/\bclass R\b/class R2/' "$gen/com/norretec/mythings/R.java" > "$gen/com/norretec/mythings/R2.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.norretec.mythings
EOF
