#!/usr/bin/env bash
# Starts the service on port 8080 (SERVER_PORT overrides) in /usr/local/fileparsing, the
# working directory the code writes its files to, with MariaDB and the stand-ins running.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup.sh
mvn -B -q package -DskipTests
jar="$(pwd)/target/fileparsing-1.0.0.jar"
cd /usr/local/fileparsing
exec java -jar "$jar"
