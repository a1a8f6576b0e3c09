#!/usr/bin/env bash
# Rewrites the staged copies of res/ dirs (the app's and each AAR's) so that
# Debian's aapt 1 (Android 10) accepts them. Every rewrite is printed.
# Usage: aapt1-fix-res.sh DIR   (DIR holds one res dir per AAR, and _app)
# Environment: FRAMEWORK_RES (the apk given to aapt -I), AAPT
set -euo pipefail
ROOT=$1
HERE=$(dirname "$0")
AAPT=${AAPT:-aapt}

# (d) values files: <id/> tags, redefined android: attrs, duplicate attrs in a declare-styleable,
#     fraction dimens, framework attrs newer than the -I apk (see aapt1-fix-values.py)
if [ -n "${FRAMEWORK_RES:-}" ]; then
  export FRAMEWORK_ATTRS="$ROOT/framework-attrs.txt"
  "$AAPT" dump resources "$FRAMEWORK_RES" \
    | sed -n -E 's/.*spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+).*/\1/p' | sort -u > "$FRAMEWORK_ATTRS"
  export COMPAT_ATTRS_OUT="$ROOT/_app/values/aapt1_compat_attrs.xml"
fi
find "$ROOT" -path '*/values*/*.xml' -print0 | xargs -0 -r python3 "$HERE/aapt1-fix-values.py"

# (e) aapt2 lets XML files refer to an id declared later (@id/x); aapt 1 wants it declared
#     first (material's layouts, the nav graph's app:startDestination): use @+id/x
find "$ROOT" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r grep -lZ '"@id/' \
  | tee >(tr '\0' '\n' | sed 's#^#aapt1-fix-res: @id/ -> @+id/ in #' >&2) | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
