#!/usr/bin/env bash
# Starts the game under Robolectric in a JVM of its own; commands come on standard input (README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q process-test-classes dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
# The app's record stores last between starts in target/storage (README).
mkdir -p target/storage
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target -Drms.dir=target/storage \
  -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/classpath.txt)" start.Start
