# Routes of the newer item screens (run inside backend.py): stock and date alerts and item
# attachments, which the app's own database has no place for, kept per user in memory.
# The app downloads attachments but has no way to add one, so tests and example seeds record them
# with POST /_debug/attachments {email, file_name, content}.

Db.alerts = {}        # alert id (the app's) -> alert
Db.attachments = {}   # attachment id -> {id, user_id, file_name, data}

ALERT_FIELDS = ("node_id", "attribute", "unit", "timing", "threshold", "period_unit", "enabled", "updated_at",
                "roles", "user_ids", "value")

def alert_json(alert):
    return dict({key: alert[key] for key in ALERT_FIELDS}, id=alert["id"])

def list_alerts(ctx):
    """The user's alerts, of one node when node_id is given, newest change first."""
    node_id = ctx.query.get("node_id")
    alerts = [a for a in Db.alerts.values() if a["user_id"] == ctx.user["id"] and node_id in (None, a["node_id"])]
    return 200, {"alerts": [alert_json(a) for a in sorted(alerts, key=lambda a: -(a["updated_at"] or 0))]}

def put_alert(ctx):
    data = ctx.body.get("alert") or {}
    if not data.get("node_id"):
        fail(422, "Node can't be blank", errors={"node_id": ["can't be blank"]})
    if data.get("threshold") is not None and num(data["threshold"], float, -1) < 0:
        fail(422, "Threshold can't be negative", errors={"threshold": ["must be 0 or more"]})
    old = Db.alerts.get(ctx.args[0])
    if old and old["user_id"] != ctx.user["id"]:
        fail(404, "Alert not found")
    alert = {key: data.get(key) for key in ALERT_FIELDS}
    alert.update(id=ctx.args[0], user_id=ctx.user["id"])
    Db.alerts[alert["id"]] = alert
    log_activity(ctx.user, "%s an alert" % ("Changed" if old else "Set"))
    return (200 if old else 201), {"alert": alert_json(alert)}

def delete_alert(ctx):
    alert = Db.alerts.get(ctx.args[0])
    if not alert or alert["user_id"] != ctx.user["id"]:
        fail(404, "Alert not found")
    del Db.alerts[alert["id"]]
    log_activity(ctx.user, "Removed an alert")
    return 200, {"alert": alert_json(alert)}

def team_roles(ctx):
    """The members of a team who can be told about alerts. The app's accounts stand alone, so an
    account is a team of one, its owner."""
    user = ctx.user
    if num(ctx.args[0], int, -1) != user["id"]:
        fail(404, "Team not found")
    return 200, {"roles": [{"user_id": user["id"], "email": user["email"], "role": "owner",
                            "first_name": user["first_name"], "last_name": user["last_name"], "nodes_access": []}]}

def attachment_file(ctx):
    attachment = Db.attachments.get(num(ctx.args[0], int, -1))
    if not attachment or attachment["user_id"] != ctx.user["id"]:
        fail(404, "Attachment not found")
    ctype = {"pdf": "application/pdf", "png": "image/png", "jpg": "image/jpeg", "txt": "text/plain"}.get(
        attachment["file_name"].rsplit(".", 1)[-1].lower(), "application/octet-stream")
    return 200, (attachment["data"], ctype)

def debug_attachment(ctx):
    user = find_user(email=ctx.body.get("email"))
    if not user or not ctx.body.get("file_name"):
        fail(422, "A user's email and a file_name are needed")
    attachment = {"id": next(Db.ids["attachment"]), "user_id": user["id"], "file_name": ctx.body["file_name"],
                  "data": (ctx.body.get("content") or "").encode("utf-8")}
    Db.attachments[attachment["id"]] = attachment
    return 201, {"attachment": {"id": attachment["id"], "file_name": attachment["file_name"],
                                "size": len(attachment["data"])}}

ROUTES += [
    ("GET", r"/api/v1/teams/(\d+)/roles", team_roles, "user"),
    ("GET", r"/api/v1/attachments/(\d+)/file", attachment_file, "user"),
    ("POST", r"/_debug/attachments", debug_attachment, None),
    ("GET", r"/api/v1/alerts", list_alerts, "user"),
    ("PUT", r"/api/v1/alerts/([\w-]+)", put_alert, "user"),
    ("DELETE", r"/api/v1/alerts/([\w-]+)", delete_alert, "user"),
]
