# Stand-in for the app's REST backend (network/api/NorretecApi) and for Postmark's POST /email.
"""Start: python3 stubs/server/backend.py [--port 8765] (127.0.0.1). Standard library only, data in memory.
Besides the 37 NorretecApi calls and Postmark's POST /email it serves GET /photos/<id>.jpg (uploaded bytes),
GET /files/<job>.pdf|.csv (job output), GET /_debug/mails (every mail "sent", oldest first) and
GET /_debug/contacts (get-started contacts) and POST /_debug/expiry {email, days} (moves a subscription's expiry) for tests."""
import argparse
import csv
import glob
import os
import io
import itertools
import json
import math
import re
import secrets
import threading
import time
import uuid
from collections import defaultdict
from datetime import datetime, timezone
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from types import SimpleNamespace
from urllib.parse import parse_qs, quote, urlsplit

FREE_NODE_LIMIT = 100        # node_limit reported for a user without subscription
GRACE_DAYS = 7               # grace_end_date = expiry_date + GRACE_DAYS
LABELS_PER_SHEET = 30        # pre labels ordered by "sheets"
LOCK = threading.RLock()     # one request at a time touches the data
RESET_LINK = "https://api.inventory-app.example/users/password/edit"   # the app's reset deep link

class Db:
    users, tokens, resets = {}, {}, {}     # tokens: token -> {type, kind client|user, user_id}
    nodes, tags, photos, jobs, files = {}, {}, {}, {}, {}
    contacts, mails, ids = [], [], defaultdict(lambda: itertools.count(1))   # next(Db.ids["node"])

class ApiError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body

def fail(status, message, **extra):
    raise ApiError(status, dict({"error": message}, **extra))

def iso(t):
    """Seconds since epoch -> yyyy-MM-dd'T'HH:mm:ss.SSS'Z', the format the app parses."""
    return None if t is None else datetime.fromtimestamp(t, timezone.utc).isoformat(timespec="milliseconds")[:23] + "Z"

def parse_since(value):
    """updated_since: epoch seconds (what the app sends), epoch millis, or ISO 8601."""
    if value in (None, ""):
        return None
    if re.fullmatch(r"-?\d+(\.\d+)?", value):
        return float(value) / 1000 if float(value) > 1e11 else float(value)
    try:
        d = datetime.fromisoformat(value.replace(" ", "+"))
    except ValueError:
        fail(400, "updated_since is not a timestamp")
    return (d if d.tzinfo else d.replace(tzinfo=timezone.utc)).timestamp()

def add_months(t, months):
    d = datetime.fromtimestamp(t, timezone.utc)
    y, m = divmod(d.month - 1 + months, 12)
    for day in (d.day, 30, 29, 28):   # 31 Jan + 1 month -> 28/29 Feb
        try:
            return d.replace(year=d.year + y, month=m + 1, day=day).timestamp()
        except ValueError:
            pass

def num(value, kind, default=0):
    try:
        return int(float(value)) if kind is int else kind(value)
    except (TypeError, ValueError):
        return default

def truthy(value):
    return value is True or str(value).lower() in ("true", "1")

def log_activity(user, message):
    user["activities"].append({"message": message, "created_at": iso(time.time())})
    del user["activities"][:-200]

def send_mail(to, subject, body, sender="no-reply@inventory-app.example", tag=None, via="backend"):
    mail = {"id": str(uuid.uuid4()), "from": sender, "to": to, "subject": subject, "body": body,
            "tag": tag, "via": via, "sent_at": iso(time.time())}
    Db.mails.append(mail)
    return mail

def check_password(password, confirmation=None, label="Password"):
    if not password or len(password) < 6:
        fail(422, "%s is too short (minimum is 6 characters)" % label)
    if confirmation is not None and password != confirmation:
        fail(422, "%s confirmation doesn't match" % label)

# ---------------------------------------------------------------- users and tokens

def new_user(email=None, password=None, first=None, last=None, contact=None, login="mail", identity=None):
    user = {"id": next(Db.ids["user"]), "email": email, "password": password, "first_name": first,
            "last_name": last, "contact_email": contact or email, "login_type": login,
            "identities": {identity} if identity else set(), "country": None, "language": None,
            "currency_code": None, "currency_modified_time": None, "subscription": None,
            "evernote_autosave": False, "evernote_token": None, "activities": []}
    Db.users[user["id"]] = user
    log_activity(user, "Account created (%s)" % login)
    return user

def find_user(email=None, identity=None):
    for user in Db.users.values():
        if (email and (user["email"] or "").lower() == email.lower()) or (identity and identity in user["identities"]):
            return user

def issue_token(kind, user=None):
    token = secrets.token_hex(32)
    Db.tokens[token] = {"type": "Bearer", "kind": kind, "user_id": user["id"] if user else None}
    return {"access_token": token, "token_type": "Bearer", "expires_in": 7200,
            "created_at": int(time.time()), "scope": "public" if kind == "client" else "user"}

def user_json(user):
    """The CurrentUser shape; subscription fields come only from a recorded subscription."""
    sub = user["subscription"]
    data = {key: user[key] for key in ("id", "email", "first_name", "last_name", "contact_email", "country",
                                       "language", "currency_code", "currency_modified_time")}
    data.update(user_login_type=user["login_type"], key_version="1", node_limit=FREE_NODE_LIMIT,
                subscription_type=None, subscription_active=False, expiry_date=None, grace_end_date=None,
                trial_period=False, platform_type=None, auto_renew=None)
    if sub:
        data.update(node_limit=None, subscription_type=sub["subscription_id"],
                    subscription_active=sub["expiry"] > time.time(), expiry_date=iso(sub["expiry"]),
                    grace_end_date=iso(sub["grace"]), platform_type="AndroidSubscription", auto_renew="true")
    return {"user": data}

def oauth_token(ctx):
    body, grant = ctx.body, ctx.body.get("grant_type")
    if grant == "client_credentials":
        if not body.get("client_id") or not body.get("client_secret"):
            fail(401, "invalid_client", error_description="Client id and secret are required.")
        return 200, issue_token("client")
    if grant == "password":
        user = find_user(email=body.get("username"))
        if not user or user["password"] is None or user["password"] != body.get("password"):
            # The app shows "error" to the user, and its interceptor knows this text.
            fail(401, "Invalid credentials", error_description="The email or password is not correct.")
        log_activity(user, "Signed in with mail")
        return 200, issue_token("user", user)
    if grant == "assertion":
        service, assertion = body.get("service"), body.get("assertion")
        if service not in ("facebook", "evernote") or not assertion:
            fail(401, "invalid_grant", error_description="A facebook or evernote assertion is required.")
        identity = "%s:%s" % (service, assertion)
        user = find_user(identity=identity) or new_user(login=service, identity=identity)
        if service == "evernote":
            user["evernote_token"] = assertion
        log_activity(user, "Signed in with %s" % service)
        return 200, issue_token("user", user)
    fail(400, "unsupported_grant_type", error_description="Unknown grant_type %r." % grant)

def register(ctx):
    body, form = ctx.body, ctx.body.get("user") or {}
    login = body.get("user_login_type") or "mail"
    if login == "mail":
        email = form.get("email")
        if not email or "@" not in email:
            fail(422, "Email is invalid", errors={"email": ["is invalid"]})
        if find_user(email=email):
            fail(422, "Email has already been taken", errors={"email": ["has already been taken"]})
        check_password(form.get("password"))
        return 201, user_json(new_user(email, form["password"], form.get("first_name"), form.get("last_name")))
    token = body.get("facebook_access_token") if login == "facebook" else body.get("evernote_token")
    if login not in ("facebook", "evernote") or not token:
        fail(422, "A facebook_access_token or evernote_token is required", errors={"user_login_type": ["is invalid"]})
    identity = "%s:%s" % (login, token)
    if find_user(identity=identity):
        return 200, user_json(find_user(identity=identity))
    user = new_user(first=body.get("first_name"), last=body.get("last_name"),
                    contact=body.get("contact_email"), login=login, identity=identity)
    if login == "evernote":
        user["evernote_token"], user["evernote_autosave"] = token, truthy(body.get("autosave"))
    return 201, user_json(user)

def current_user(ctx):
    user, body = ctx.user, ctx.body
    for key in ("country", "language"):
        user[key] = body.get(key) or user[key]
    code, modified = body.get("currency_code"), body.get("currency_modified_time")
    # The newer currency wins: the device's when it was changed after the server's copy.
    if code and (user["currency_code"] is None or (modified and (user["currency_modified_time"] or "") < modified)):
        if code != user["currency_code"]:
            log_activity(user, "Currency set to %s" % code)
        user["currency_code"], user["currency_modified_time"] = code, modified or user["currency_modified_time"]
    return 200, user_json(user)

def subscribe(ctx):
    sub = ctx.body.get("subscription") or {}
    sku, token = sub.get("subscription_id"), sub.get("token")
    if not sku or not token:
        fail(422, "subscription_id and token are required")
    months = 1 if "monthly" in sku else 12 if "yearly" in sku else fail(422, "Unknown subscription_id %s" % sku)
    expiry = add_months(time.time(), months)
    # Like the real service, it records its own plan type for the store product (test SKUs included).
    plan = "plus.monthly.v1" if months == 1 else "plus.yearly.v1"
    ctx.user["subscription"] = {"subscription_id": plan, "sku": sku, "token": token, "package_name": sub.get("package_name"),
                                "expiry": expiry, "grace": expiry + GRACE_DAYS * 86400}
    log_activity(ctx.user, "Subscribed to %s" % sku)
    return 201, user_json(ctx.user)

def update_password(ctx):
    user, body = ctx.user, ctx.body
    if user["password"] is None or body.get("current_password") != user["password"]:
        fail(422, "Current password is not correct", errors={"current_password": ["is invalid"]})
    check_password(body.get("new_password"), body.get("new_password_confirmation"), "New password")
    user["password"] = body["new_password"]
    log_activity(user, "Password changed")
    return 200, {"message": "Password updated"}

def forgot_password(ctx):
    user = find_user(email=ctx.body.get("email"))
    if not user or user["password"] is None:
        fail(404, "No account with this email")
    token = secrets.token_urlsafe(20)
    Db.resets[token] = user["id"]
    send_mail(user["email"], "Reset password instructions",
              "Choose a new password here: %s?reset_password_token=%s" % (RESET_LINK, token), tag="reset-password")
    log_activity(user, "Password reset requested")
    return 200, {"message": "Reset password instructions sent to %s" % user["email"]}

def reset_password(ctx):
    token = ctx.body.get("reset_password_token") or ""
    if token not in Db.resets:
        fail(422, "Reset password token is invalid", errors={"reset_password_token": ["is invalid"]})
    check_password(ctx.body.get("password"), ctx.body.get("password_confirmation"))
    user = Db.users[Db.resets.pop(token)]
    user["password"] = ctx.body["password"]
    log_activity(user, "Password reset")
    return 200, {"message": "Password reset"}

def contacts(ctx):
    contact = ctx.body.get("contact") or {}
    if not contact.get("email"):
        fail(422, "Email can't be blank", errors={"email": ["can't be blank"]})
    Db.contacts.append(dict(contact, id=len(Db.contacts) + 1, created_at=iso(time.time())))
    return 201, {"contact": Db.contacts[-1]}

def evernote_autosave(ctx):
    if ctx.method == "PUT":
        ctx.user["evernote_autosave"] = truthy(ctx.body.get("enable"))
        ctx.user["evernote_token"] = ctx.body.get("evernote_token") or ctx.user["evernote_token"]
        log_activity(ctx.user, "Evernote auto-save %s" % ("on" if ctx.user["evernote_autosave"] else "off"))
    return 200, {"evernote_autosave": ctx.user["evernote_autosave"]}

def activities(ctx):
    return 200, {"activities": list(reversed(ctx.user["activities"]))}

# ---------------------------------------------------------------- nodes, tags, photos

def owned(table, ctx, item_id, label, status=404):
    """The caller's live row; 404 for the path's own id, 422 for an id inside the body (a 404 there
    would tell the app's sync that the row it sends is gone)."""
    item = table.get(num(item_id, int, -1))
    if not item or item["user_id"] != ctx.user["id"] or item["is_deleted"]:
        fail(status, "%s not found" % label)
    return item

def touch(item):
    item["updated_at"] = time.time()
    return item

def live_children(user_id):
    children = {}
    for n in Db.nodes.values():
        if n["user_id"] == user_id and not n["is_deleted"]:
            children.setdefault(n["parent_id"], []).append(n)
    return children

def ancestors(node):
    chain = []
    while node["parent_id"] in Db.nodes:
        node = Db.nodes[node["parent_id"]]
        chain.insert(0, node)
    return chain

def total_value(node, children):
    if node["is_item"]:
        return max(node["price"], 0) * max(node["quantity"], 0)
    return sum(total_value(c, children) for c in children.get(node["id"], []))

def node_label(node):
    return "%s \"%s\"" % ("item" if node["is_item"] else "folder", node["name"])

def node_json(node, ctx, children=None):
    """NodesItem / NodeResponse.Node shape; level is 100 per depth step (root folders 100)."""
    children = live_children(node["user_id"]) if children is None else children
    kids = [] if node["is_deleted"] else children.get(node["id"], [])
    total, depth = total_value(node, children), len(ancestors(node))
    data = {key: node[key] for key in ("id", "uuid", "name", "notes", "parent_id", "is_item", "is_deleted",
                                       "custom_sort", "tags", "product_info", "events_info", "label_url",
                                       "client_updated_at")}
    data.update(quantity=str(node["quantity"]), price=str(node["price"]), value=int(round(total)),
                formatted_price="%.2f" % node["price"] if node["is_item"] else None,
                formatted_value="%.2f" % total, level=100 * (depth + 1), inclusion_depth=depth,
                folders_count=sum(not k["is_item"] for k in kids), items_count=sum(k["is_item"] for k in kids),
                photos=[photo_json(p, ctx) for p in sorted(Db.photos.values(), key=lambda p: p["order"])
                        if p["node_id"] == node["id"] and not p["is_deleted"]],
                created_at=iso(node["created_at"]), updated_at=iso(node["updated_at"]))
    return data

def apply_node(node, data, ctx):
    for key in ("name", "notes", "tags", "product_info", "events_info", "label_url", "client_updated_at"):
        node[key] = data.get(key, node[key])
    node["uuid"] = data.get("uuid") or node["uuid"]
    for key, kind in (("quantity", int), ("price", float), ("custom_sort", int)):
        node[key] = num(data.get(key), kind, node[key]) if key in data else node[key]
    node["is_item"] = truthy(data["is_item"]) if "is_item" in data else node["is_item"]
    if "parent_id" in data:
        parent = owned(Db.nodes, ctx, data["parent_id"], "Parent node", 422) if num(data["parent_id"], int) else None
        if parent and node["id"] in [a["id"] for a in ancestors(parent) + [parent]]:
            fail(422, "A node can't be moved into itself", errors={"parent_id": ["is invalid"]})
        node["parent_id"] = parent["id"] if parent else None
    if not node["name"]:
        fail(422, "Name can't be blank", errors={"name": ["can't be blank"]})

def create_node(ctx):
    node = {"id": next(Db.ids["node"]), "user_id": ctx.user["id"], "uuid": None, "name": None, "notes": None,
            "quantity": 0, "price": 0.0, "parent_id": None, "is_item": False, "custom_sort": 0, "tags": None,
            "product_info": None, "events_info": None, "label_url": None, "client_updated_at": None,
            "created_at": time.time(), "is_deleted": False}
    apply_node(touch(node), ctx.body.get("node") or {}, ctx)
    node["uuid"] = node["uuid"] or str(uuid.uuid4())
    Db.nodes[node["id"]] = node
    log_activity(ctx.user, "Created %s" % node_label(node))
    return 201, {"node": node_json(node, ctx)}

def update_node(ctx):
    node = owned(Db.nodes, ctx, ctx.args[0], "Node")
    apply_node(node, ctx.body.get("node") or {}, ctx)
    log_activity(ctx.user, "Updated %s" % node_label(node))
    return 200, {"node": node_json(touch(node), ctx)}

def delete_node(ctx):
    """Deletes the node, everything below it and their photos (kept as is_deleted for syncing)."""
    node = owned(Db.nodes, ctx, ctx.args[0], "Node")
    children, doomed, count = live_children(ctx.user["id"]), [node], 0
    while doomed:
        n = doomed.pop()
        doomed.extend(children.get(n["id"], []))
        touch(n)["is_deleted"], count = True, count + 1
        for p in Db.photos.values():
            if p["node_id"] == n["id"] and not p["is_deleted"]:
                touch(p)["is_deleted"] = True
    log_activity(ctx.user, "Deleted %s%s" % (node_label(node), " with %d nodes inside" % (count - 1) if count > 1 else ""))
    return 200, {"node": node_json(node, ctx, children)}

def tag_json(tag, ctx=None):
    return {"id": tag["id"], "name": tag["name"], "is_deleted": tag["is_deleted"], "is_changed": 0,
            "client_updated_at": tag["client_updated_at"], "created_at": iso(tag["created_at"]),
            "updated_at": iso(tag["updated_at"])}

def create_tag(ctx):
    data = ctx.body.get("tag") or {}
    if not (data.get("name") or "").strip():
        fail(422, "Name can't be blank", errors={"name": ["can't be blank"]})
    tag = touch({"id": next(Db.ids["tag"]), "user_id": ctx.user["id"], "name": data["name"].strip(),
                 "client_updated_at": data.get("client_updated_at"), "created_at": time.time(), "is_deleted": False})
    Db.tags[tag["id"]] = tag
    log_activity(ctx.user, "Created tag \"%s\"" % tag["name"])
    return 201, {"tag": tag_json(tag)}

def update_tag(ctx):
    tag, data = owned(Db.tags, ctx, ctx.args[0], "Tag"), ctx.body.get("tag") or {}
    if (data.get("name") or "").strip() and data["name"].strip() != tag["name"]:
        log_activity(ctx.user, "Renamed tag \"%s\" to \"%s\"" % (tag["name"], data["name"].strip()))
        tag["name"] = data["name"].strip()
    tag["client_updated_at"] = data.get("client_updated_at", tag["client_updated_at"])
    return 200, {"tag": tag_json(touch(tag))}

def photo_json(photo, ctx):
    return {"id": photo["id"], "node_id": photo["node_id"], "order": photo["order"],
            "image_url": "%s/photos/%d.jpg" % (ctx.base, photo["id"]), "is_deleted": photo["is_deleted"],
            "encrypted": 0, "key_version": None, "is_changed": 0, "client_updated_at": photo["client_updated_at"],
            "created_at": iso(photo["created_at"]), "updated_at": iso(photo["updated_at"])}

def upload_photo(ctx):
    parts = ctx.parts
    if not parts.get("photo[image]"):
        fail(422, "Image can't be blank", errors={"image": ["can't be blank"]})
    node = owned(Db.nodes, ctx, parts.get("photo[node_id]"), "Node", 422)
    photo = touch({"id": next(Db.ids["photo"]), "user_id": ctx.user["id"], "node_id": node["id"],
                   "order": num(parts.get("photo[order]"), int), "image": parts["photo[image]"],
                   "client_updated_at": parts.get("photo[client_updated_at]"), "created_at": time.time(),
                   "is_deleted": False})
    Db.photos[photo["id"]] = photo
    log_activity(ctx.user, "Added a photo to %s" % node_label(node))
    return 201, {"photo": photo_json(photo, ctx)}

def update_photo(ctx):
    photo, data = owned(Db.photos, ctx, ctx.args[0], "Photo"), ctx.body.get("photo") or {}
    if num(data.get("node_id"), int):
        photo["node_id"] = owned(Db.nodes, ctx, data["node_id"], "Node", 422)["id"]
    photo["order"] = num(data.get("order"), int, photo["order"])
    photo["client_updated_at"] = data.get("client_updated_at", photo["client_updated_at"])
    return 200, {"photo": photo_json(touch(photo), ctx)}

def remover(table, key, render, describe):
    """DELETE of a tag or photo: kept with is_deleted so that syncing devices learn of it."""
    def handler(ctx):
        item = owned(table, ctx, ctx.args[0], key.capitalize())
        touch(item)["is_deleted"] = True
        log_activity(ctx.user, "Deleted " + describe(item))
        return 200, {key: render(item, ctx)}
    return handler

def listing(table, key, render):
    """Paged list; with updated_since it also returns deleted rows (is_deleted) changed since then."""
    def handler(ctx):
        since = parse_since(ctx.query.get("updated_since"))
        rows = sorted((r for r in table.values() if r["user_id"] == ctx.user["id"]
                       and (r["updated_at"] >= since if since is not None else not r["is_deleted"])),
                      key=lambda r: r["id"])
        page = max(1, num(ctx.query.get("page"), int, 1))
        per_page = min(max(1, num(ctx.query.get("per_page"), int, 25)), 1000)
        children = live_children(ctx.user["id"]) if table is Db.nodes else None
        chunk = [render(r, ctx, children) if children is not None else render(r, ctx)
                 for r in rows[(page - 1) * per_page: page * per_page]]
        return 200, {key: chunk, "count": len(rows), "page": page, "per_page": per_page,
                     "total_pages": math.ceil(len(rows) / per_page)}
    return handler

def amazon_lookup(ctx):
    """Answers from the user's own nodes whose label_url or name equals item_id (newest first)."""
    item_id = (ctx.body.get("item_id") or "").strip().lower()
    for node in sorted(Db.nodes.values(), key=lambda n: -n["updated_at"]):
        if (item_id and node["user_id"] == ctx.user["id"] and not node["is_deleted"]
                and item_id in ((node["label_url"] or "").lower(), (node["name"] or "").lower())):
            photos = node_json(node, ctx)["photos"]
            try:
                product = json.loads(node["product_info"] or "{}")
            except ValueError:
                product = {}
            return 200, {"name": node["name"], "notes": node["notes"],
                         "photo": photos[0]["image_url"] if photos else None,
                         "webpage": product.get("webLink") if isinstance(product, dict) else None}
    fail(404, "No product found for %s" % ctx.body.get("item_id"))

# ---------------------------------------------------------------- jobs and their files

def make_pdf(title, lines):
    """A small valid PDF: the title, then the lines in Helvetica, 45 lines per page."""
    def esc(s):
        return str(s).encode("latin-1", "replace").decode("latin-1").replace("\\", "\\\\").replace(
            "(", "\\(").replace(")", "\\)")
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", None, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    kids = []
    for start in range(0, max(len(lines), 1), 45):
        text = ["BT /F1 16 Tf 50 800 Td (%s) Tj /F1 10 Tf 0 -28 Td" % esc(title)]
        text += ["(%s) Tj 0 -16 Td" % esc(line) for line in lines[start:start + 45]] + ["ET"]
        stream = " ".join(text)
        objs.append("<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream))
        objs.append("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                    "/Resources << /Font << /F1 3 0 R >> >> /Contents %d 0 R >>" % len(objs))
        kids.append("%d 0 R" % len(objs))
    objs[1] = "<< /Type /Pages /Kids [%s] /Count %d >>" % (" ".join(kids), len(kids))
    out, offsets = "%PDF-1.4\n", []
    for i, obj in enumerate(objs, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (i, obj)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + "".join("%010d 00000 n \n" % o for o in offsets)
    out += "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return out.encode("latin-1")

def selected_nodes(ctx, ids, subtree, every=False):
    """The user's live nodes named in ids (plus all below them with subtree), parents first."""
    children = live_children(ctx.user["id"])
    if every:
        picked = [n for group in children.values() for n in group]
    else:
        picked, queue = [], [Db.nodes[i] for i in (num(x, int, -1) for x in ids or []) if i in Db.nodes
                             and Db.nodes[i]["user_id"] == ctx.user["id"] and not Db.nodes[i]["is_deleted"]]
        while queue:
            n = queue.pop(0)
            if n not in picked:
                picked.append(n)
                queue.extend(children.get(n["id"], []) if subtree else [])
    return sorted(picked, key=lambda n: (len(ancestors(n)), n["id"])), children

def nodes_csv(nodes, children):
    buf = io.StringIO()
    out = csv.writer(buf)
    out.writerow(["Id", "Name", "Folder", "Type", "Quantity", "Price", "Total value", "Tags", "Notes", "Updated at"])
    for n in nodes:
        out.writerow([n["id"], n["name"], " / ".join(a["name"] for a in ancestors(n)),
                      "Item" if n["is_item"] else "Folder", n["quantity"] if n["is_item"] else "",
                      "%.2f" % n["price"] if n["is_item"] else "", "%.2f" % total_value(n, children),
                      n["tags"] or "", n["notes"] or "", iso(n["updated_at"])])
    return buf.getvalue().encode("utf-8")

def nodes_lines(nodes, children):
    return ["%s%s%s - qty %s, value %.2f%s" % (
        "  " * len(ancestors(n)), n["name"], "" if n["is_item"] else "/", n["quantity"] if n["is_item"] else "-",
        total_value(n, children), ", tags: " + n["tags"] if n["tags"] else "") for n in nodes]

def new_job(ctx, class_name, ext, data, summary, mail_to=None, ready=False):
    job = {"id": next(Db.ids["job"]), "job_id": uuid.uuid4().hex, "user_id": ctx.user["id"],
           "class_name": class_name, "ext": ext, "data": data, "mail_to": mail_to, "polls": 0,
           "created_at": time.time(), "updated_at": time.time(), "finished_at": None}
    Db.jobs[job["job_id"]] = job
    log_activity(ctx.user, summary)
    if ready:
        finish_job(job, ctx)
    return {"job_id": job["job_id"]}

def job_url(job, ctx):
    return "%s/files/%s.%s" % (ctx.base, job["job_id"], job["ext"])

def finish_job(job, ctx):
    """Publishes the job's file and mails its link when the request named an email."""
    job["finished_at"] = job["updated_at"] = time.time()
    Db.files[job["job_id"] + "." + job["ext"]] = job["data"]
    if job["mail_to"]:
        send_mail(job["mail_to"], "%s ready" % job["class_name"], "Download it here: %s" % job_url(job, ctx),
                  tag=job["class_name"])

def get_job(ctx):
    job = Db.jobs.get(ctx.args[0]) or next((j for j in Db.jobs.values() if str(j["id"]) == ctx.args[0]), None)
    if not job or job["user_id"] != ctx.user["id"]:
        fail(404, "Job not found")
    job["polls"] += 1
    if job["polls"] > 1 and job["finished_at"] is None:   # pending on the first poll, done after
        finish_job(job, ctx)
    done = job["finished_at"] is not None
    return 200, {"job": {"id": job["id"], "job_id": job["job_id"], "class_name": job["class_name"],
                         "status": "success" if done else "pending",
                         "result": json.dumps({"url": job_url(job, ctx)}) if done else None,
                         "started_at": iso(job["created_at"]), "finished_at": iso(job["finished_at"]),
                         "created_at": iso(job["created_at"]), "updated_at": iso(job["updated_at"])}}

EXPORTS = {"csv": "CSV", "pdf": "PDF", "dropbox": "Dropbox", "dropbox_all": "Dropbox (all)"}

def export(kind):
    """csv: done at once and mailed (the app does not poll it); pdf: mailed when done; dropbox(_all): a CSV."""
    def handler(ctx):
        b = ctx.body
        if kind.startswith("dropbox") and not b.get("access_token"):
            fail(422, "Dropbox access token can't be blank")
        nodes, children = selected_nodes(ctx, b.get("node_ids"), truthy(b.get("include_subtree")), kind == "dropbox_all")
        mail_to = b.get("email") if kind in ("csv", "pdf") and (b.get("output") or "email") == "email" else None
        data = (make_pdf("Inventory (%s)" % (b.get("pdf_type") or "list"), nodes_lines(nodes, children))
                if kind == "pdf" else nodes_csv(nodes, children))
        return 200, new_job(ctx, EXPORTS[kind] + " export", "pdf" if kind == "pdf" else "csv", data,
                            "%s export of %d nodes requested" % (EXPORTS[kind], len(nodes)), mail_to, ready=kind == "csv")
    return handler

def pre_labels(ctx):
    """Blank labels sy://r1/<size>/<colour>/<user hex>/<3 chars + colour hex>/<title>, listed in a PDF."""
    b, quantity = ctx.body, num(ctx.body.get("quantity"), int)
    if quantity <= 0:
        fail(422, "Quantity must be greater than 0")
    count = quantity * LABELS_PER_SHEET if b.get("quantity_type") == "sheets" else quantity
    copies = max(1, num(b.get("duplicates_count"), int, 1)) if truthy(b.get("include_duplicates")) else 1
    title, first, lines = b.get("title") or "", num(b.get("title_count_start"), int, 1), []
    for i in range(count):
        name = "%s %d" % (title, first + i) if truthy(b.get("title_count_enabled")) else title
        url = "sy://r1/%s/%d/%x/%s000000/%s" % (quote(str(b.get("size")), safe=""), num(b.get("color_index"), int),
                                                ctx.user["id"], secrets.token_hex(2)[:3], quote(name, safe=""))
        lines += ["%s  %s" % (name, url)] * copies
    header = "Size %s, colour %s, first label at position %s" % (b.get("size"), b.get("color_index"), b.get("start_from"))
    return 200, new_job(ctx, "QR labels", "pdf", make_pdf("QR labels", [header] + lines),
                        "%d QR labels requested" % len(lines), b.get("email"))

def post_labels(ctx):
    """Labels for nodes; each node's label_url becomes sy://o1/<size>/<choices>/<colour>/<id hex>."""
    b = ctx.body
    nodes, children = selected_nodes(ctx, b.get("node_ids"), False)
    if not nodes:
        fail(422, "No nodes found for node_ids")
    flags = [truthy(b.get(k)) for k in ("include_total_value", "include_notes", "include_tags", "include_price")]
    choices, lines = flags[0] * 8 + flags[1] * 4 + flags[2] * 2 + flags[3], []
    for n in nodes:
        touch(n)["label_url"] = "sy://o1/%s/%d/%d/%x" % (quote(str(b.get("size")), safe=""), choices,
                                                        num(b.get("color_index"), int), n["id"])
        extra = ["value %.2f" % total_value(n, children) if flags[0] else None, n["notes"] if flags[1] else None,
                 n["tags"] if flags[2] else None, "price %.2f" % n["price"] if flags[3] and n["is_item"] else None]
        lines.append("  ".join([n["name"], n["label_url"]] + [e for e in extra if e]))
    return 200, new_job(ctx, "QR labels", "pdf", make_pdf("QR labels", lines),
                        "QR labels for %d nodes requested" % len(nodes), b.get("email"))

# ---------------------------------------------------------------- Postmark, files, debug

def postmark_email(ctx):
    if not ctx.headers.get("X-Postmark-Server-Token"):
        raise ApiError(401, {"ErrorCode": 10, "Message": "No Account or Server API tokens were supplied in the HTTP headers."})
    b = ctx.body
    if not b.get("To") or not b.get("From"):
        raise ApiError(422, {"ErrorCode": 300, "Message": "Invalid email request: From and To are required."})
    mail = send_mail(b["To"], b.get("Subject"), b.get("HtmlBody") or b.get("TextBody"), b["From"], b.get("Tag"), "postmark")
    return 200, {"To": b["To"], "SubmittedAt": mail["sent_at"], "MessageID": mail["id"], "ErrorCode": 0, "Message": "OK"}

def photo_file(ctx):
    photo = Db.photos.get(num(ctx.args[0], int, -1))
    if not photo or photo["is_deleted"]:
        fail(404, "Photo not found")
    return 200, (photo["image"], "image/jpeg")

def job_file(ctx):
    if ctx.args[0] not in Db.files:
        fail(404, "File not found")
    return 200, (Db.files[ctx.args[0]], "application/pdf" if ctx.args[0].endswith(".pdf") else "text/csv; charset=utf-8")

def debug_mails(ctx):
    return 200, {"mails": Db.mails}

def debug_expiry(ctx):
    """Test hook: moves a recorded subscription's expiry to now + days (negative: lapsed); grace follows."""
    user, days = find_user(email=ctx.body.get("email")), num(ctx.body.get("days"), float)
    if not user or not user["subscription"]:
        fail(404, "No subscription for %s" % ctx.body.get("email"))
    user["subscription"]["expiry"] = time.time() + days * 86400
    user["subscription"]["grace"] = user["subscription"]["expiry"] + GRACE_DAYS * 86400
    return 200, user_json(user)

def debug_contacts(ctx):
    return 200, {"contacts": Db.contacts}

# ---------------------------------------------------------------- routing

ROUTES = [  # method, path pattern, handler, token needed (None, "client" = any valid token, "user")
    ("POST", r"/oauth/token", oauth_token, None),
    ("POST", r"/api/v1/user/register\.json", register, "client"),
    ("PUT", r"/api/v1/user/current", current_user, "user"),
    ("PUT", r"/api/v1/user/update_password", update_password, "user"),
    ("POST", r"/api/v2/user/password", forgot_password, "client"),
    ("PUT", r"/api/v2/user/password", reset_password, None),   # the reset token is the credential
    ("POST", r"/api/v2/user/subscriptions/androids", subscribe, "user"),
    ("POST", r"/api/v2/contacts", contacts, "client"),
    ("GET", r"/api/v1/user/evernote_autosave", evernote_autosave, "user"),
    ("PUT", r"/api/v1/user/evernote_autosave", evernote_autosave, "user"),
    ("GET", r"/api/v1/activities", activities, "user"),
    ("GET", r"/api/v1/nodes", listing(Db.nodes, "nodes", node_json), "user"),
    ("POST", r"/api/v1/nodes", create_node, "user"),
    ("PUT", r"/api/v1/nodes/(\d+)", update_node, "user"),
    ("DELETE", r"/api/v1/nodes/(\d+)", delete_node, "user"),
    ("GET", r"/api/v1/tags", listing(Db.tags, "tags", tag_json), "user"),
    ("POST", r"/api/v1/tags", create_tag, "user"),
    ("PUT", r"/api/v1/tags/(\d+)", update_tag, "user"),
    ("DELETE", r"/api/v1/tags/(\d+)", remover(Db.tags, "tag", tag_json, lambda t: "tag \"%s\"" % t["name"]), "user"),
    ("GET", r"/api/v1/photos", listing(Db.photos, "photos", photo_json), "user"),
    ("POST", r"/api/v1/photos", upload_photo, "user"),
    ("PUT", r"/api/v1/photos/(\d+)", update_photo, "user"),
    ("DELETE", r"/api/v1/photos/(\d+)", remover(Db.photos, "photo", photo_json,
                                                 lambda p: "a photo of " + node_label(Db.nodes[p["node_id"]])), "user"),
    ("POST", r"/api/v2/lookups/amazon\.json", amazon_lookup, "user"),
    ("POST", r"/api/v2/nodes/export_csv", export("csv"), "user"),
    ("POST", r"/api/v1/nodes/pdf_export", export("pdf"), "user"),
    ("POST", r"/api/v1/nodes/dropbox_export", export("dropbox"), "user"),
    ("POST", r"/api/v1/nodes/dropbox_export_all", export("dropbox_all"), "user"),
    ("POST", r"/api/v2/norretec_pre_labels", pre_labels, "user"),
    ("POST", r"/api/v2/norretec_post_labels", post_labels, "user"),
    ("GET", r"/api/v1/jobs/([^/]+)", get_job, "user"),
    ("POST", r"/email", postmark_email, None),
    ("GET", r"/photos/(\d+)\.jpg", photo_file, None),
    ("GET", r"/files/([0-9a-f]+\.(?:pdf|csv))", job_file, None),
    ("GET", r"/_debug/mails", debug_mails, None),
    ("POST", r"/_debug/expiry", debug_expiry, None),
    ("GET", r"/_debug/contacts", debug_contacts, None),
]

# The newer screens' routes: each routes_*.py beside this file runs here and adds to ROUTES
for _path in sorted(glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), "routes_*.py"))):
    exec(compile(open(_path, encoding="utf-8").read(), _path, "exec"))

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        try:
            with LOCK:
                status, body = self.route(urlsplit(self.path), raw)
        except ApiError as e:
            status, body = e.status, e.body
        except Exception as e:  # answer 500 rather than dropping the connection
            self.log_error("error: %r", e)
            status, body = 500, {"error": "Internal server error: %s" % e}
        data, ctype = body if isinstance(body, tuple) else (json.dumps(body).encode(), "application/json; charset=utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_POST = do_PUT = do_DELETE = do_GET

    def route(self, url, raw):
        known = False
        for method, pattern, func, auth in ROUTES:
            match = re.fullmatch(pattern, url.path)
            known = known or bool(match)
            if not match or method != self.command:
                continue
            ctx = SimpleNamespace(method=self.command, args=match.groups(), headers=self.headers, body={}, parts={},
                                  query={k: v[-1] for k, v in parse_qs(url.query).items()},
                                  base="http://%s" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port))
            ctype = self.headers.get("Content-Type") or ""
            if ctype.startswith("multipart/form-data"):
                ctx.parts = self.multipart(ctype, raw)
            elif raw.strip():
                try:
                    ctx.body = json.loads(raw)
                except ValueError:
                    fail(400, "Request body is not JSON")
            ctx.token, ctx.user = self.authorize(auth)
            return func(ctx)
        if known:
            fail(405, "Method %s not allowed on %s" % (self.command, url.path))
        fail(404, "No route for %s %s" % (self.command, url.path))

    def authorize(self, need):
        """Checks "Authorization: <type> <token>" against the tokens handed out by /oauth/token."""
        if need is None:
            return None, None
        kind, _, token = (self.headers.get("Authorization") or "").strip().partition(" ")
        info = Db.tokens.get(token.strip())
        if not info or info["type"].lower() != kind.lower():
            fail(401, "invalid_token", error_description="The access token is missing, unknown or revoked.")
        if need == "user" and info["kind"] != "user":
            fail(403, "A signed-in user's token is required")
        return info, Db.users.get(info["user_id"])

    @staticmethod
    def multipart(ctype, raw):
        """Form parts by name. Retrofit sends non-file parts as JSON (a string arrives quoted)."""
        msg = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + raw)
        parts = {}
        for part in msg.iter_parts():
            payload = part.get_payload(decode=True) or b""
            if part.get_filename() is None:
                try:
                    payload = json.loads(payload.decode("utf-8", "replace"))
                except ValueError:
                    payload = payload.decode("utf-8", "replace")
            parts[part.get_param("name", header="content-disposition")] = payload
        return parts

def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    server = ThreadingHTTPServer(("127.0.0.1", parser.parse_args().port), Handler)
    server.daemon_threads = True
    print("Backend stand-in listening on http://127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()

if __name__ == "__main__":
    main()
