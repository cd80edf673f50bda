#!/usr/bin/env bash
# Prepares what the Android Gradle plugin would: the sources to compile (less the pom's exclusion list),
# every AAR's classes on the class path, the app's and the libraries' resources linked by aapt into R
# classes and a resource apk, and the configuration that Robolectric reads.
# Called by Maven (generate-sources) with: <basedir> <target> <newline-separated exclusion list>
set -euo pipefail
base=$1 target=$2 excludes=${3:-}
cd "$base"
fw=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java and stubs/ less the excluded files, rebuilt on every run.
rm -rf "$target/src"
mkdir -p "$target/src"
cp -r src/main/java "$target/src/java"
if [ -d stubs ]; then cp -r stubs "$target/src/stubs"; fi
while IFS= read -r f; do
  f=$(echo "$f" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//')
  [ -n "$f" ] || continue
  rm -f "$target/src/java/$f" "$target/src/$f"
done <<< "$excludes"

# 2. AARs and resources: skipped when nothing they come from has changed.
stamp="$target/android.stamp"
# The R fields the sources read count too: they decide the names of the foreign R classes below.
src_roots=(src/main/java); [ -d stubs ] && src_roots+=(stubs)
sum=$( { cat "$target/aars.txt" build/*; grep -rhoE '(^\s*import\s+[A-Za-z0-9_.`]+\.R\b|\bR\.[a-z]+\.[A-Za-z0-9_]+)' "${src_roots[@]}" | sort -u; find src/main/res src/main/assets src/main/AndroidManifest.xml -type f 2>/dev/null | sort | xargs cat; } | md5sum | cut -d' ' -f1 || true)
# The compiled classes start afresh from the AARs' classes on every run, so that no class of a file
# now excluded stays behind from an earlier build.
reset_classes() {
  rm -rf "$target/classes"
  mkdir -p "$target/classes"
  cp -al "$target/aar-classes/." "$target/classes/"
}
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -f "$target/resources.ap_" ]; then reset_classes; exit 0; fi

aars="$target/aars"
rm -rf "$aars" "$target/generated-sources/r" "$target/aar-classes"
mkdir -p "$aars" "$target/aar-classes" "$target/generated-sources/r"
res_args=(-S src/main/res)
lib_packages=()
for aar in $(tr ':' '\n' < "$target/aars.txt"); do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/aar-classes" -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds a library's top-level functions (lifecycleScope, repeatOnLifecycle) through its module file.
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/aar-classes" 2>/dev/null || true
  for j in "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$target/aar-classes" -x 'META-INF/*' 2>/dev/null || true; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 (Android 10) can't read newer resource forms: rewrite them as BUILD-NOTES.md says.
    for d in "$dir"/res/*-v[0-9]*; do
      if [[ $d =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then rm -rf "$d"; fi
    done
    python3 "$base/build/rewrite-res.py" "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ]; then lib_packages+=("$pkg=$dir/R.txt"); fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$fw" \
  -J "$target/generated-sources/r" --output-text-symbols "$target" -F "$target/resources.ap_"

# Library R classes: the names of each library's own R.txt, with the ids the app's link gave them; and
# an R class (or more names in a library's) for each other package the sources read app resources through.
src_args=(); for d in "${src_roots[@]}"; do src_args+=(--sources "$base/$d"); done
python3 "$base/build/library-r.py" "$target/R.txt" "$target/generated-sources/r" "${src_args[@]}" "${lib_packages[@]}"

# Robolectric reads the manifest, the resource apk and the package from here.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melvalia.today.fun
EOF
reset_classes
echo "$sum" > "$stamp"
