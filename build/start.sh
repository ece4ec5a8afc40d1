#!/usr/bin/env bash
# The start command: brings up the labeling-server stand-in, boots HyfeLabelingApp and MainActivity
# under Robolectric (the app's host here), lets the first screen settle, prints what it shows and
# saves a screenshot of the window to target/screenshot.png (src/test/java/app/StartApp.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f build/empty.jar ] || { d=$(mktemp -d); echo 'Manifest-Version: 1.0' > "$d/m"; jar cfm build/empty.jar "$d/m"; }
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
