#!/usr/bin/env bash
# Starts the local stand-ins for the outside services fileparsing calls, in the background.
# Run from anywhere: bash stubs/start.sh
#   STUB_LOG_DIR   where each stub writes <Name>.log and <Name>.pid (default: a folder under the temp dir)
#   STUB_DATA_DIR  where stubs keep their data, one subfolder each (default: a folder under the temp dir)
# Safe to run again: a stub whose port already answers is left alone.
set -u
cd "$(dirname "$0")/.."

LOG_DIR="${STUB_LOG_DIR:-${TMPDIR:-/tmp}/fileparsing-stubs}"
DATA_DIR="${STUB_DATA_DIR:-${TMPDIR:-/tmp}/fileparsing-stubs/data}"
mkdir -p "$LOG_DIR"
CLASSES="$LOG_DIR/classes"
javac -nowarn -d "$CLASSES" stubs/*.java || exit 1

# One entry a stub: "<class name> <port> [more arguments]". Each is run as
#   java -cp <classes> <class name> <port> <data dir> [more arguments]
# (a stub without data ignores its data dir argument).
STUBS=(
  "DmcStub 18081"
  "AdqStub 18082"
  "ChatBiStub 18083"
  "LlmStub 18084"
)

answers() { curl -s -o /dev/null --max-time 2 "http://localhost:$1/"; }

started=()
for entry in "${STUBS[@]}"; do
  read -r name port extra <<< "$entry"
  if answers "$port"; then
    echo "$name: port $port already answers, left as it is"
    continue
  fi
  # shellcheck disable=SC2086  # extra holds further arguments, split on purpose
  nohup java -cp "$CLASSES" "$name" "$port" "$DATA_DIR/$name" $extra > "$LOG_DIR/$name.log" 2>&1 &
  echo $! > "$LOG_DIR/$name.pid"
  echo "$name: starting on port $port (pid $!, log $LOG_DIR/$name.log)"
  started+=("$name $port $!")
done

failed=0
for entry in "${started[@]}"; do
  read -r name port pid <<< "$entry"
  for _ in $(seq 1 60); do
    answers "$port" && break
    kill -0 "$pid" 2>/dev/null || break
    sleep 1
  done
  if answers "$port"; then
    echo "$name: ready on http://localhost:$port"
  else
    echo "$name: did not answer on port $port; last log lines:" >&2
    tail -n 20 "$LOG_DIR/$name.log" >&2
    failed=1
  fi
done
exit "$failed"
