#!/usr/bin/env bash
# Starts the stub server, then the app under Robolectric from its manifest (application class, launcher
# activity), following the activities it opens; replays an optional script of user actions, one a line:
#   tap, type, sms, grant, location, contact, picture, push, notification, touch, page, back, wait (see README, Start)
# After each step it prints the activity, fragments and visible texts and saves app/target/screens/NN.png.
# usage: ./start.sh [script-file]
set -euo pipefail
cd "$(dirname "$0")"
script=${1:+$(realpath "$1")}
port=${STUB_PORT:-8765}
mvn -q -B install -DskipTests
java -jar stubs/server/target/stub-server.jar "$port" target/stub-data &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do curl -sf "http://127.0.0.1:$port/_stub/health" >/dev/null && break; sleep 0.2; done
base=http://127.0.0.1:$port
# STUB_CONFIG='{"paywallActions":["eulaafter"]}' changes the stub server's settings first (see State.Config)
[ -z "${STUB_CONFIG:-}" ] || curl -sf -X PUT -H 'Content-Type: application/json' -d "$STUB_CONFIG" "$base/_stub/config" >/dev/null
mvn -q -B -o -pl app surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dscript="$script" -DstartWait=10000 -Dstub.base="$base" \
  -Dfindnow.api.base_url="$base/" -Daresx.api.base_url="$base/api/" -Devtetra.baseUrl="$base/evtetra/" \
  -Ddesk360.baseUrl="$base/desk360/" -Dmomus.baseApiUrl="$base/momus/" -Dkairos.baseUrl="$base/kairos/" \
  -Dkairos.sandboxBaseUrl="$base/kairos/" -Dhera.baseUrl="$base/hera/" -Deventhub.baseUrl="$base/eventhub/" \
  -Deventhub.sandboxBaseUrl="$base/eventhub/" -Dzotlo.baseUrl="$base/zotlo/" -Dzotlo.testBaseUrl="$base/zotlo/" \
  -Dfirebase.database.url="$base/_rtdb/" -Dfirebase.googleapis.url="$base/_firebase/"
