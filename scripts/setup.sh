#!/usr/bin/env bash
# Installs and starts what the service and its tests need on this machine: MariaDB with the
# schema, LibreOffice, the working directory /usr/local/fileparsing and the stand-ins of stubs/.
set -euo pipefail
cd "$(dirname "$0")/.."

packages="mariadb-server libreoffice-impress-nogui libreoffice-writer-nogui fonts-noto-cjk curl"
if ! dpkg -s $packages > /dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $packages > /dev/null
fi

if ! mariadb -e "SELECT 1" > /dev/null 2>&1; then
    service mariadb start > /dev/null
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS fileparsing DEFAULT CHARACTER SET utf8mb4;
    CREATE USER IF NOT EXISTS 'fileparsing'@'localhost' IDENTIFIED BY 'fileparsing';
    GRANT ALL PRIVILEGES ON fileparsing.* TO 'fileparsing'@'localhost';"
mariadb fileparsing < src/main/resources/db/schema.sql

mkdir -p /usr/local/fileparsing
if [ -f stubs/start.sh ]; then
    bash stubs/start.sh
fi
