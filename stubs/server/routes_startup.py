# Routes of the newer start-up screens; runs inside backend.py's globals and adds to ROUTES.
# Devices are the user's sign-ins: each user token that /oauth/token hands out is one device, named by
# the User-Agent that asked for it. Legal documents: the two the app links to. Temporary access: a
# request mailed to support; it grants nothing.
LEGAL_DOCUMENTS = {1: "Terms of Service", 2: "Privacy Statement"}
SUPPORT_EMAIL = "support@company.example"

def oauth_token_on_device(ctx):
    status, body = oauth_token(ctx)
    info = Db.tokens[body["access_token"]]
    if info["kind"] == "user":
        info.update(session_id=str(next(Db.ids["session"])), signed_in_at=iso(time.time()),
                    device=ctx.headers.get("User-Agent") or "Unknown device")
    return status, body

def user_devices(ctx):
    return [(token, info) for token, info in Db.tokens.items()
            if info["kind"] == "user" and info["user_id"] == ctx.user["id"] and "session_id" in info]

def list_devices(ctx):
    current = (ctx.headers.get("Authorization") or "").strip().partition(" ")[2].strip()
    return 200, {"devices": [{"id": info["session_id"], "name": info["device"], "signed_in_at": info["signed_in_at"],
                              "current": token == current} for token, info in user_devices(ctx)]}

def sign_out_device(ctx):
    for token, info in user_devices(ctx):
        if info["session_id"] == ctx.args[0]:
            del Db.tokens[token]
            log_activity(ctx.user, "Signed out %s" % info["device"])
            return 200, {"message": "Signed out %s" % info["device"]}
    fail(404, "No device %s" % ctx.args[0])

def accept_legal_documents(ctx):
    ids = ctx.body.get("legal_document_ids")
    if not isinstance(ids, list):
        fail(422, "legal_document_ids must be a list")
    for doc in ids:
        if doc not in LEGAL_DOCUMENTS:
            fail(422, "Legal document %s not found" % doc)
    accepted = ctx.user.setdefault("legal_documents", [])
    accepted.extend(doc for doc in ids if doc not in accepted)
    for doc in ids:
        log_activity(ctx.user, "Accepted %s" % LEGAL_DOCUMENTS[doc])
    return 200, {"accepted_legal_document_ids": accepted}

def request_temporary_access(ctx):
    user = ctx.user
    send_mail(SUPPORT_EMAIL, "Temporary access requested",
              "%s asks for temporary access to the account. %s" % (user["email"], ctx.body.get("message") or ""),
              tag="temporary-access")
    log_activity(user, "Temporary access requested")
    return 201, {"message": "Your request was sent to %s" % SUPPORT_EMAIL}

ROUTES[:] = [(m, p, oauth_token_on_device if f is oauth_token else f, a) for m, p, f, a in ROUTES]
ROUTES += [
    ("GET", r"/api/v2/user/devices", list_devices, "user"),
    ("DELETE", r"/api/v2/user/devices/(\d+)", sign_out_device, "user"),
    ("POST", r"/api/v2/user/legal_documents/accept", accept_legal_documents, "user"),
    ("POST", r"/api/v2/user/temporary_access_requests", request_temporary_access, "user"),
]
