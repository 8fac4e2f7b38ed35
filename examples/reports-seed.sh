# Seeds the stand-in at $1 (after examples/accounts.sh) for the reports examples: bob's cloud gets the
# folder Garage and the item Drill (quantity 2), whose ledger entries are moved 30 days back; then Drill
# goes to 5 (today), and Carol Jones joins bob's team as a member (team user 2).
P=$1
j() { python3 -c 'import json,sys;print(json.load(sys.stdin)["access_token"])'; }
B=$(curl -s -XPOST $P/oauth/token -H 'Content-Type: application/json' -d '{"grant_type":"password","username":"bob@example.com","password":"secret123"}' | j)
curl -s -o /dev/null -XPOST $P/api/v1/nodes -H "Authorization: Bearer $B" -H 'Content-Type: application/json' -d '{"node":{"name":"Garage","is_item":false}}'
curl -s -o /dev/null -XPOST $P/api/v1/nodes -H "Authorization: Bearer $B" -H 'Content-Type: application/json' -d '{"node":{"name":"Drill","is_item":true,"quantity":2,"price":40,"parent_id":1}}'
curl -s -o /dev/null -XPOST $P/_debug/ledger_age -H 'Content-Type: application/json' -d '{"email":"bob@example.com","days":30}'
curl -s -o /dev/null -XPUT $P/api/v1/nodes/2 -H "Authorization: Bearer $B" -H 'Content-Type: application/json' -d '{"node":{"quantity":5}}'
curl -s -o /dev/null -XPOST $P/_debug/team_users -H 'Content-Type: application/json' -d '{"owner":"bob@example.com","email":"carol@example.com","first_name":"Carol","last_name":"Jones","role":"Member"}'
