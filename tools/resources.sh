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
support_res=()
androidx_res=()
androidx_packages=()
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
  case "$dir" in */androidx/test/*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    case "$dir" in
      */androidx/*|*/com/google/android/*) androidx_res+=("$dir/res") ;;
      *) support_res+=("$dir/res"); res_args+=(-S "$dir/res") ;;
    esac
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
    case "$dir" in */androidx/*|*/com/google/android/*) androidx_packages+=("$pkg") ;; esac
    # me.dm7.barcodescanner.core keeps its checked-in R
    [ "$pkg" = me.dm7.barcodescanner.core ] || packages+=("$pkg")
  fi
done
# androidx-era resources link beside the support-28 ones, which take priority (tools/androidx-res.py)
for res in $(python3 "$base/tools/androidx-res.py" strip-res "$target/androidx-res" \
    --support "${support_res[@]}" --androidx "${androidx_res[@]}"); do
  res_args+=(-S "$res")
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
python3 "$base/tools/androidx-res.py" patch-r "$target/androidx-res" \
  $(for p in "${androidx_packages[@]}"; do echo "$gen/${p//.//}/R.java"; done)
# R classes go straight to the class path, where Kotlin and javac both find them. Compiled code
# holds R's values inlined: when they change, javac's record goes so that it compiles all again.
sum=$(cat "$gen/com/norretec/mythings/R.java" | md5sum)
if [ "$(cat "$target/r.sum" 2>/dev/null)" != "$sum" ]; then
  rm -rf "$target/maven-status/maven-compiler-plugin/compile"
  echo "$sum" > "$target/r.sum"
fi
find "$gen" -name '*.java' > "$target/r-sources.txt"
javac -nowarn -Xlint:none --release 8 -d "$target/classes" "@$target/r-sources.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.norretec.mythings
EOF
