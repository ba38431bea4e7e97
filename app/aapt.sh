#!/usr/bin/env bash
# Makes R.java (the app's packages and each AAR's) and target/resources.ap_, the resource apk that
# Robolectric reads, from ../src/main/res and the res folders that ../libs unpacked, with Debian's aapt.
set -euo pipefail
top=..
out=target/generated-sources/r
rm -rf "$out" && mkdir -p "$out"
res=(-S "$top/src/main/res")
pkgs=(app com.sytenix com.talderix.introscreensample)
for d in "$top"/libs/target/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# The app's assets (bundled data files) go into the same apk.
[ -d "$top/src/main/assets" ] && res+=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" --extra-packages "$extra" \
  -F target/resources.ap_
# The AARs' android:lStar (API 31) was dropped by ../libs/fix-res.pl; androidx.core reads it before
# its own lStar, so the R field names that index.
find "$out" -name R.java -exec sed -i -E 's/(public static final int (\w+)_lStar = ([0-9]+);)/\1\n      public static final int \2_android_lStar = \3;/' {} +
