# Seeds the stand-in at $1 with two accounts: alice (no subscription) and bob (monthly plan recorded on the server).
P=$1
j() { python3 -c 'import json,sys;print(json.load(sys.stdin)["access_token"])'; }
T=$(curl -s -XPOST $P/oauth/token -H 'Content-Type: application/json' -d '{"grant_type":"client_credentials","client_id":"a","client_secret":"b"}' | j)
for u in alice bob; do curl -s -o /dev/null -XPOST $P/api/v1/user/register.json -H "Authorization: Bearer $T" -H 'Content-Type: application/json' -d "{\"user\":{\"email\":\"$u@example.com\",\"password\":\"secret123\",\"first_name\":\"$u\"}}"; done
B=$(curl -s -XPOST $P/oauth/token -H 'Content-Type: application/json' -d '{"grant_type":"password","username":"bob@example.com","password":"secret123"}' | j)
curl -s -o /dev/null -XPOST $P/api/v2/user/subscriptions/androids -H "Authorization: Bearer $B" -H 'Content-Type: application/json' -d '{"subscription":{"subscription_id":"plus.monthly.v1","token":"server-side-fixture"}}'
