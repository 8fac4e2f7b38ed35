# Stand-in routes for the newer menu, report and filter screens (runs inside backend.py's globals).
"""Removing team users of a company (routes_account.py keeps the team), the company's plan, and the
ledger: every change the app's sync makes to its own items (create, quantity, move, update, delete),
which the transactions report and an item's history list. The company is the signed-in user's own.
A plan is unpaid unless the account has a subscription recorded on the server
(POST /api/v2/user/subscriptions/androids, made only by a test or a seeding script: the app can't
buy one here). /_debug/team_users (POST adds a team user, GET lists a company's team) and
/_debug/ledger_age (moves entries into the past) are for tests and seeding scripts."""

Db.ledger = getattr(Db, "ledger", [])             # ledger entries, oldest first
FREE_USER_LICENSES, FREE_CUSTOM_FIELDS = 1, 1

def add_team_user(owner, email, first, last, role):
    """A team user of owner's company (routes_account.py keeps the team)."""
    if role not in ROLES:
        fail(422, "Role is invalid", errors={"role": ["is invalid"]})
    if not email or "@" not in email:
        fail(422, "Email is invalid", errors={"email": ["is invalid"]})
    team_user = {"id": next(Db.ids["team_user"]), "email": email, "first_name": first, "last_name": last,
                 "role": role, "permission": "read_write", "members": []}
    company_users(owner).append(team_user)
    return team_user

def team_user_json(t):
    return {"user": {key: t.get(key, []) for key in ("id", "email", "first_name", "last_name", "role", "permission", "members")}}

def delete_team_user(ctx):
    t = team_row(ctx)[1]
    if t["role"] == "Owner":
        fail(422, "The owner can't be removed")
    company_users(ctx.user).remove(t)
    log_activity(ctx.user, "Team user %s removed" % t["email"])
    return 200, team_user_json(t)

def plan(ctx):
    """The company's plan: Free (unpaid) unless the account holds an active recorded subscription."""
    sub, entries = ctx.user["subscription"], sum(1 for n in Db.nodes.values() if n["user_id"] == ctx.user["id"] and not n["is_deleted"])
    paid = bool(sub) and sub["expiry"] > time.time()
    return 200, {"plan": {"name": "Advanced" if paid else "Free", "type": "advanced" if paid else "free",
                          "platform": "google" if paid else None, "next_billing_date": iso(sub["expiry"]) if paid else None,
                          "entries": {"used": entries, "limit": 0 if paid else FREE_NODE_LIMIT},
                          "custom_fields": {"used": 0, "limit": 0 if paid else FREE_CUSTOM_FIELDS},
                          "user_licenses": {"used": len(company_users(ctx.user)), "limit": 0 if paid else FREE_USER_LICENSES}}}

# ---------------------------------------------------------------- the ledger of item changes

def record(user, node, kind, change=0, **extra):
    folder = Db.nodes.get(node["parent_id"])
    entry = dict({"id": len(Db.ledger) + 1, "user_id": user["id"], "node_id": node["id"], "node_name": node["name"],
                  "is_item": node["is_item"], "folder_id": node["parent_id"], "folder_name": folder["name"] if folder else None,
                  "type": kind, "quantity": node["quantity"], "quantity_change": change,
                  "user_name": " ".join(filter(None, (user["first_name"], user["last_name"]))) or user["email"],
                  "created_at": time.time()}, **extra)
    Db.ledger.append(entry)

def ledger_recorder(handler, kind):
    """Wraps a node route: the ledger gets what the request changed."""
    def wrapped(ctx):
        before = dict(Db.nodes[num(ctx.args[0], int)]) if ctx.args and num(ctx.args[0], int) in Db.nodes else None
        status, body = handler(ctx)
        node = Db.nodes[body["node"]["id"]]
        if kind == "create":
            record(ctx.user, node, "create", node["quantity"] if node["is_item"] else 0)
        elif kind == "delete":
            record(ctx.user, node, "delete", -node["quantity"] if node["is_item"] else 0)
        else:
            if before["parent_id"] != node["parent_id"]:
                old = Db.nodes.get(before["parent_id"])
                record(ctx.user, node, "move", from_folder=old["name"] if old else None)
            if node["is_item"] and before["quantity"] != node["quantity"]:
                record(ctx.user, node, "quantity", node["quantity"] - before["quantity"])
            changed = [k for k in ("name", "notes", "price", "tags") if before[k] != node[k] and (node["is_item"] or k != "price")]
            if changed:
                record(ctx.user, node, "update", changes=changed)
        return status, body
    return wrapped

def ledger_json(e):
    return dict({k: v for k, v in e.items() if k != "user_id"}, created_at=iso(e["created_at"]))

def ledger_rows(ctx, q):
    """Filters: from/to (dates), types (comma list), folder_ids (with what is below them), node_id, query;
    sort created_at|name|quantity_change with direction asc|desc."""
    children = live_children(ctx.user["id"])
    start, end = parse_since(q.get("from")), parse_since(q.get("to"))
    types = set(filter(None, str(q.get("types") or "").split(",")))
    folders = set()
    for fid in filter(None, str(q.get("folder_ids") or "").split(",")):
        todo = [num(fid, int)]
        while todo:
            folders.add(todo[-1])
            todo.extend(c["id"] for c in children.get(todo.pop(), []))
    term = str(q.get("query") or "").strip().lower()
    rows = [e for e in Db.ledger if e["user_id"] == ctx.user["id"]
            and (start is None or e["created_at"] >= start) and (end is None or e["created_at"] <= end)
            and (not types or e["type"] in types) and (not folders or e["folder_id"] in folders or e["node_id"] in folders)
            and (not q.get("node_id") or e["node_id"] == num(q["node_id"], int))
            and (not term or term in (e["node_name"] or "").lower() or term in (e["folder_name"] or "").lower())]
    key = {"name": lambda e: (e["node_name"] or "").lower(), "quantity_change": lambda e: e["quantity_change"]}.get(
        q.get("sort"), lambda e: (e["created_at"], e["id"]))
    return sorted(rows, key=key, reverse=q.get("direction", "desc") != "asc")

def ledger_entries(ctx):
    """One page (from page 1) of the filtered ledger, with the total."""
    rows, q = ledger_rows(ctx, ctx.query), ctx.query
    page, per_page = max(1, num(q.get("page"), int, 1)), min(max(1, num(q.get("per_page"), int, 20)), 200)
    return 200, {"meta": {"total": len(rows), "page": page, "per_page": per_page},
                 "ledger_entries": [ledger_json(e) for e in rows[(page - 1) * per_page: page * per_page]]}

def export_ledger(ctx):
    """The filtered ledger as a CSV or PDF file, mailed to email (a job that is done at once)."""
    b, rows = ctx.body, ledger_rows(ctx, ctx.body)
    if not b.get("email") or "@" not in b["email"]:
        fail(422, "Email is invalid", errors={"email": ["is invalid"]})
    kind = "pdf" if b.get("format") == "pdf" else "csv"
    lines = [[iso(e["created_at"]), e["node_name"], e["folder_name"] or "", e["type"], e["quantity_change"], e["quantity"], e["user_name"]]
             for e in rows]
    if kind == "pdf":
        data = make_pdf("Transactions", ["%s  %s  %s  %s %+d (now %s)  %s" % tuple(line) for line in lines])
    else:
        buf = io.StringIO()
        csv.writer(buf).writerows([["Date", "Item", "Folder", "Type", "Quantity change", "Quantity", "By"]] + lines)
        data = buf.getvalue().encode("utf-8")
    job = new_job(ctx, "Transactions export", kind, data, "Transactions export of %d entries requested" % len(rows), b["email"], ready=True)
    return 200, dict(job, count=len(rows))

def debug_team_user(ctx):
    """Seeding hook: adds a team user {email, first_name, last_name, role} to the company of owner."""
    owner, b = find_user(email=ctx.body.get("owner")), ctx.body
    if not owner:
        fail(404, "No account for %s" % b.get("owner"))
    if b.get("role") == "Owner":
        fail(422, "A company has one owner")
    company_users(owner)
    return 201, team_user_json(add_team_user(owner, b.get("email"), b.get("first_name"), b.get("last_name"), b.get("role", "Member")))

def debug_team_users(ctx):
    """Test hook: the team of the company that owner (email) owns."""
    owner = find_user(email=ctx.query.get("owner"))
    if not owner:
        fail(404, "No account for %s" % ctx.query.get("owner"))
    return 200, {"users": [team_user_json(t)["user"] for t in company_users(owner)]}

def debug_ledger_age(ctx):
    """Test hook: moves the ledger entries of email days into the past."""
    user = find_user(email=ctx.body.get("email"))
    if not user:
        fail(404, "No account for %s" % ctx.body.get("email"))
    aged = [e for e in Db.ledger if e["user_id"] == user["id"]]
    for e in aged:
        e["created_at"] -= num(ctx.body.get("days"), float) * 86400
    return 200, {"aged": len(aged)}

for _i, (_m, _p, _h, _a) in enumerate(ROUTES):
    if _h in (create_node, update_node, delete_node):
        ROUTES[_i] = (_m, _p, ledger_recorder(_h, {create_node: "create", update_node: "update", delete_node: "delete"}[_h]), _a)

ROUTES += [
    ("DELETE", r"/api/v2/companies/(\d+)/users/(\d+)", delete_team_user, "user"),
    ("GET", r"/api/v2/companies/(\d+)/plan", plan, "user"),
    ("GET", r"/api/v2/companies/(\d+)/ledger_entries", ledger_entries, "user"),
    ("POST", r"/api/v2/companies/(\d+)/ledger_entries/export", export_ledger, "user"),
    ("POST", r"/_debug/team_users", debug_team_user, None),
    ("GET", r"/_debug/team_users", debug_team_users, None),
    ("POST", r"/_debug/ledger_age", debug_ledger_age, None),
]
