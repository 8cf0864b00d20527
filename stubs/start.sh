#!/usr/bin/env bash
# Builds the app and starts it under Robolectric, the host here (stubs/host/Start.java);
# the game engine's calls are read as lines from standard input.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" Start
