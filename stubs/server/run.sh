#!/usr/bin/env bash
# Starts the stand-in for the app's own servers (API + downloads + config server) alone on
# 127.0.0.1:<port> (default 8089). Compiles stubs/server/java with the app's proto classes into a
# temp dir first. Point the app at it with -Dserver.base.url=http://127.0.0.1:<port>/ and
# -Dconfig.server.url=http://127.0.0.1:<port>/ (see com.evrivik.tools.net.ServerUrls).
# usage: stubs/server/run.sh [port]
set -e
cd "$(dirname "$0")/../.."
M2=${M2_REPO:-$HOME/.m2/repository}
CP="$M2/com/google/protobuf/protobuf-lite/3.0.1/protobuf-lite-3.0.1.jar:$M2/com/google/code/gson/gson/2.8.0/gson-2.8.0.jar"
OUT=$(mktemp -d /tmp/stubserver.XXXXXX)
trap 'rm -rf "$OUT"' EXIT
javac -nowarn -proc:none -encoding UTF-8 --release 17 -cp "$CP" -d "$OUT" \
  $(find stubs/server/java -name '*.java') src/main/java/com/quarelia/app/yizhi/proto/*.java \
  src/main/java/com/evrivik/tools/user/proto/Protos.java
cp -r stubs/server/resources/. "$OUT/"
java -cp "$OUT:$CP" com.quarelia.app.yizhi.stubserver.StubServer "${1:-8089}"
