#!/usr/bin/env bash
# Build step run by Maven (generate-sources): links the sources of src/main/java that are built
# into DIR/sources, leaving out those that tools/left-out.txt names, so that Kotlin and javac
# compile the same set.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}/sources
rm -rf "$out"
mkdir -p "$out"
patterns=()
while read -r line; do
  case "$line" in ''|'#'*) ;; *) patterns+=("$line") ;; esac
done < "$base/tools/left-out.txt"
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | while read -r f; do
  for p in "${patterns[@]}"; do
    # shellcheck disable=SC2053
    [[ $f == $p ]] && continue 2
  done
  mkdir -p "$out/$(dirname "$f")"
  ln -s "$PWD/$f" "$out/$f"
done
