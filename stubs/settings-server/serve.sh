#!/usr/bin/env bash
# Stand-in for the app maker's ad-settings server, which can't be had: serves settings.json, the
# settings list that the launcher fetches from server_url, at http://127.0.0.1:8765/settings.json.
cd "$(dirname "$0")" && exec python3 -m http.server 8765 --bind 127.0.0.1
