#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes, and links
# their resources with the app's through Debian's aapt, generating R for the app and each AAR package.
set -euo pipefail
cd "$(dirname "$0")"
out=target; mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-unpacked"
res_args=(); packages=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar-unpacked/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' >/dev/null 2>&1
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$pkg" ]; then res_args+=(-S "$dir/res"); packages+=("$pkg"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} -J "$out/generated-sources/r" -F "$out/resources.ap_"
