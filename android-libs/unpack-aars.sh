#!/bin/bash
# Unpacks each copied AAR into target/aar/NAME and its classes.jar into target/classes.
set -e
target="$1"
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    if [ -f "$dir/classes.jar" ]; then
      (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
    touch "$dir/.done"
  fi
done
