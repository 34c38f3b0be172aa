#!/usr/bin/env bash
# Starts the app as a user would, with Robolectric as its host: the settings-server stand-in, then
# the driver AppHost, which taps the rows given as arguments, one per screen (e.g. "6 0").
cd "$(dirname "$0")"
bash stubs/settings-server/serve.sh > /dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dtaps="$*"
