#!/usr/bin/env bash
# Unpacks each AAR in aar-files/ into aar/<name>/ and merges its classes.jar (and libs/*.jar) into classes/.
set -euo pipefail
rm -rf aar classes && mkdir -p aar classes
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "aar/$name"
  unzip -q -o "$f" -d "aar/$name"
  if [ -d "aar/$name/res" ]; then perl "$(dirname "$0")/fix-res.pl" "aar/$name/res"; fi
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -q -o "$j" -d classes
    fi
  done
done
rm -f classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
