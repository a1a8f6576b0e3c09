#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#
#  1. unpack every AAR that Maven resolved (list written by dependency:build-classpath)
#     and put its classes.jar (+ libs/*.jar) on the class path by extracting it into
#     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs);
#  2. copy each AAR's res/ (fixing what Debian's aapt 1 can't read; test-scope AARs
#     such as androidx.test:core too: the resource APK only serves the tests),
#     merge them with the app's res/ in one `aapt package` run, which writes
#     target/android/resources.apk, R.java for the app package and R.txt, from which
#     gen-library-r.py writes R.java for every library package that has resources;
#  3. compile the R classes into target/classes;
#  4. write com/android/tools/test_config.properties for Robolectric.
#
# Environment (set by the pom): BASEDIR OUT CLASSES TEST_CLASSES FRAMEWORK_RES APP_PACKAGE [M2_REPO] [AAPT]
set -euo pipefail

: "${BASEDIR:?}" "${OUT:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${FRAMEWORK_RES:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
MAIN="$BASEDIR/src/main"
T0=$(date +%s%N)
took() { echo "android-prepare: $1 done at $(( ($(date +%s%N) - T0) / 1000000 )) ms"; }

command -v "$AAPT" >/dev/null || { echo "android-prepare: aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aars" "$OUT/res" "$OUT/assets" "$OUT/gen" "$OUT/symbols" "$OUT/test-config" "$OUT/resources.apk" "$OUT/AndroidManifest.xml"
mkdir -p "$OUT/aars" "$OUT/res" "$OUT/assets" "$OUT/gen" "$OUT/test-config/com/android/tools" "$CLASSES" "$TEST_CLASSES"

# dependency:build-classpath writes one line of ':'-separated paths, in Maven's resolution order
# (direct dependencies before the ones they bring), which we use as overlay priority.
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t ALL_AARS < <(read_list "$OUT/aars-all.txt")
mapfile -t RUNTIME_AARS < <(read_list "$OUT/aars-runtime.txt")

is_runtime() { local a; for a in "${RUNTIME_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

manifest_package() { # package="..." of an AAR's AndroidManifest.xml
  sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1
}

S_ARGS=()
EXTRA_PACKAGES=()
LIB_MANIFESTS=()
LIB_R=()
for aar in "${ALL_AARS[@]}"; do
  # a unique, readable name: group.artifactId-version (artifactIds repeat: androidx.core:core, androidx.test:core)
  rel=${aar#"${M2_REPO:-/nonexistent}"/}
  if [ "$rel" != "$aar" ]; then
    name="$(dirname "$(dirname "$(dirname "$rel")")" | tr / .).$(basename "$aar" .aar)"
  else
    name="$(basename "$aar" .aar)-$(printf %s "$aar" | md5sum | cut -c1-8)"
  fi
  dir="$OUT/aars/$name"
  unzip -q -o "$aar" -d "$dir"

  # 1. classes
  if is_runtime "$aar"; then dest="$CLASSES"; else dest="$TEST_CLASSES"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]
  done

  # 2. resources, assets, R package, manifest
  [ -f "$dir/AndroidManifest.xml" ] && LIB_MANIFESTS+=("$dir/AndroidManifest.xml")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$OUT/res/$name"
    S_ARGS+=(-S "$OUT/res/$name")
  fi
  if [ -d "$dir/assets" ]; then cp -rn "$dir/assets/." "$OUT/assets/"; fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
      EXTRA_PACKAGES+=("$pkg")
      LIB_R+=("$pkg=$dir/R.txt")
    fi
  fi
done

took "unpacking $(( ${#ALL_AARS[@]} )) AARs"

# the app's own res/, staged so it can be rewritten too
cp -r "$MAIN/res" "$OUT/res/_app"

# What Debian's aapt (1, from Android 10) can't read in resources written for aapt2
bash "$BASEDIR/scripts/aapt1-fix-res.sh" "$OUT/res"

took "aapt1 fixes"
if [ -d "$MAIN/assets" ]; then cp -r "$MAIN/assets/." "$OUT/assets/"; fi

# library manifests' providers/activities/permissions into the app's (aapt 1 merges none)
python3 "$BASEDIR/scripts/merge-manifests.py" "$MAIN/AndroidManifest.xml" "$OUT/AndroidManifest.xml" "$APP_PACKAGE" "${LIB_MANIFESTS[@]}"

R_ARGS=(--output-text-symbols "$OUT/symbols")
mkdir -p "$OUT/symbols"

# 2. one aapt run: app res first (the first -S wins), then the AARs in resolution order
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  -S "$OUT/res/_app" "${S_ARGS[@]}" \
  -A "$OUT/assets" \
  -I "$FRAMEWORK_RES" \
  "${R_ARGS[@]}" \
  -J "$OUT/gen" \
  -F "$OUT/resources.apk"

if [ ${#LIB_R[@]} -gt 0 ]; then
  python3 "$BASEDIR/scripts/gen-library-r.py" "$OUT/symbols/R.txt" "$OUT/gen" "${LIB_R[@]}"
fi

took "aapt package"

# 3. R classes
find "$OUT/gen" -name '*.java' > "$OUT/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$CLASSES" @"$OUT/r-sources.txt"

took "javac R"

# 4. Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PACKAGE
EOF

echo "android-prepare: $(( ${#ALL_AARS[@]} )) AARs, $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $APP_PACKAGE + ${#EXTRA_PACKAGES[@]} library packages"
