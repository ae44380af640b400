#!/usr/bin/env bash
# Usage: unpack-aars.sh <module target dir>. Unzips each <target>/aar/*.aar into <target>/aars/<name>/ and the
# jars it carries (classes.jar, libs/*.jar) into <target>/classes. Used by libs and test-libs (see ../pom.xml).
set -euo pipefail
t=$1
rm -rf "$t/aars" "$t/classes"
mkdir -p "$t/aars" "$t/classes"
shopt -s nullglob
for aar in "$t"/aar/*.aar; do
  d="$t/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
done
rm -f "$t/classes/META-INF/MANIFEST.MF"
find "$t/classes" -name module-info.class -delete
