#!/bin/bash
# Recomputes the exclusion list: compiles (offline) without the files in the start list, adds every file
# that has a compile error, and repeats until the build compiles. Each round's additions go to OUT.roundN.
# Usage (from the project root): bash build/fixpoint.sh START-LIST OUT-LIST
start=$1; out=$2
log=target/fixpoint.log; mkdir -p target
sort -u "$start" > "$out.tmp"
for i in $(seq 1 80); do
  if mvn -B -o -q compile -Dexcluded.sources="$(cat "$out.tmp")" > "$log" 2>&1; then
    echo "compiles after $i rounds; $(wc -l < "$out.tmp") excluded"; break
  fi
  new=$( { grep -oE '^\[ERROR\] file://[^ ]*/target/src/java/[^:]+' "$log" | sed 's#.*target/src/java/##';
           grep -oE '^\[ERROR\] /[^ ]*/target/src/java/[^:]+\.java' "$log" | sed 's#.*target/src/java/##'; } | sort -u)
  if [ -z "$new" ]; then echo "errors outside src/main/java: see $log"; break; fi
  echo "round $i: excluding $(echo "$new" | wc -l) more"; echo "$new" > "$out.round$i"
  echo "$new" >> "$out.tmp"; sort -u -o "$out.tmp" "$out.tmp"
done
mv "$out.tmp" "$out"
