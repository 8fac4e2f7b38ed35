#!/bin/sh
# Makes a subscriber on the backend stand-in (stubs/server/backend.py) for the account examples:
#   sh examples/seed-subscriber.sh EMAIL [DAYS]   (password Secret123; PORT defaults to 8765)
# It registers EMAIL, posts a subscription to the app's monthly store product as the app would,
# and with DAYS moves its expiry to now + DAYS days (negative: lapsed) through POST /_debug/expiry.
B=http://127.0.0.1:${PORT:-8765}
token() { python3 -c 'import json,sys;print(json.load(sys.stdin)["access_token"])'; }
C=$(curl -s -XPOST $B/oauth/token -H 'Content-Type: application/json' \
  -d '{"grant_type":"client_credentials","client_id":"c","client_secret":"s"}' | token)
curl -s -XPOST $B/api/v1/user/register.json -H "Authorization: Bearer $C" -H 'Content-Type: application/json' \
  -d "{\"user\":{\"email\":\"$1\",\"password\":\"Secret123\"}}" >/dev/null
U=$(curl -s -XPOST $B/oauth/token -H 'Content-Type: application/json' \
  -d "{\"grant_type\":\"password\",\"username\":\"$1\",\"password\":\"Secret123\"}" | token)
curl -s -XPOST $B/api/v2/user/subscriptions/androids -H "Authorization: Bearer $U" -H 'Content-Type: application/json' \
  -d '{"subscription":{"subscription_id":"plus.test.monthly.v1","token":"play-token-1","package_name":"com.norretec.mythings"}}'
echo
if [ -n "$2" ]; then
  curl -s -XPOST $B/_debug/expiry -H 'Content-Type: application/json' -d "{\"email\":\"$1\",\"days\":$2}"
  echo
fi
