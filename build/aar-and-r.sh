#!/usr/bin/env bash
# Unpacks the Android archives (AAR) Maven copied into target/aar and makes R with Debian's aapt.
# Args: project dir, aar dir, classes dir, R source dir, target dir.
set -euo pipefail
base=$1 aars=$2 classes=$3 rdir=$4 target=$5
mkdir -p "$classes" "$rdir" "$target/aar-x"
res=() pkgs=()
for f in "$aars"/*.aar; do
  d="$target/aar-x/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -J "$rdir" -F "$target/resources.ap_" --extra-packages "$extra"
# The stand-ins for the native libraries gz-encrypt-android and imagepipeline (stubs/native), built for this machine.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
for lib in gz-encrypt-android:gz_encrypt_android imagepipeline:imagepipeline; do
  so="$target/native/lib${lib%%:*}.so" c="$base/stubs/native/${lib#*:}.c"
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$so" "$c"
  fi
done
