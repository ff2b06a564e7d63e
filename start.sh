#!/usr/bin/env bash
# Starts the example: compiles with Maven, then runs the stand-in game entry point, each line of standard input a chat command.
set -euo pipefail
cd "$(dirname "$0")"
export JAVA_HOME=${JAVA_HOME:-$(echo /usr/lib/jvm/temurin-25-jdk-*)}
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null
classpath=$(cat target/classpath.txt)
agent=$(tr ':' '\n' <<<"$classpath" | grep byte-buddy-agent)
exec "$JAVA_HOME/bin/java" -javaagent:"$agent" --sun-misc-unsafe-memory-access=allow \
    -Dlog4j2.loggerContextFactory=org.apache.logging.log4j.simple.SimpleLoggerContextFactory \
    -Dorg.apache.logging.log4j.simplelog.level=INFO -cp "target/classes:$classpath" net.minecraft.client.main.Main
