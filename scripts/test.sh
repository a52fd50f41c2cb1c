#!/usr/bin/env bash
# Installs and starts what the tests need, then runs the Maven tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup.sh
mvn -B test
