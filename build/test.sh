#!/usr/bin/env bash
# Builds the app and runs all tests (Robolectric, SDK 35).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f build/empty.jar ] || { d=$(mktemp -d); echo 'Manifest-Version: 1.0' > "$d/m"; jar cfm build/empty.jar "$d/m"; }
mvn -B test "$@"
