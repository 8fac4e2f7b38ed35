# Routes of the newer more, profile and account screens; runs inside backend.py's globals
# and adds to ROUTES. Each user owns one company (the account that the profile, team and custom field
# screens edit). Team users are the company's invited people; custom fields (custom attributes) are the
# company's, limited by plan; surveys are the stand-in's own; contact messages and push tokens are kept
# as sent. Plans are only shown: nothing here records a subscription.
FIELD_LIMITS = {"free": 1, "advanced": 10}         # custom fields per plan; other paid plans: no limit
FIELD_KINDS = ("string", "text", "datetime", "url", "float", "integer", "boolean", "dropdown", "scanner",
               "phone", "email", "attachment")
ROLES = ("Owner", "Admin", "Member")
SURVEYS = {1: {"id": 1, "title": "Quick question", "question": "What do you mostly keep track of?",
               "choices": ["Home inventory", "Business stock", "Tools and equipment", "Collections"]}}

class AccountDb:
    companies, team, fields, answers, messages, push_tokens = {}, {}, {}, [], [], []

def company_of(user):
    """The user's company, made on first use with the user's own name."""
    company = AccountDb.companies.get(user["id"])
    if company is None:
        company = {"id": next(Db.ids["company"]), "owner_id": user["id"], "name": None, "industry": None,
                   "currency_code": user["currency_code"], "company_type": None, "job_title": None}
        AccountDb.companies[user["id"]] = company
    return company

def own_company(ctx, company_id):
    company = company_of(ctx.user)
    if num(company_id, int, -1) != company["id"]:
        fail(404, "Company not found")
    return company

def plan_of(user):
    sub = user["subscription"]
    return sub["subscription_id"] if sub and sub["expiry"] > time.time() else "free"

def profile_json(user):
    company = company_of(user)
    return {"phone_number": user.get("phone_number"), "role_type": "Owner", "has_password": user["password"] is not None,
            "sso_enabled": False, "providers": [{"provider": i.split(":")[0], "uid": i.split(":", 1)[1]} for i in sorted(user["identities"])],
            "company": {k: company[k] for k in ("id", "name", "industry", "currency_code", "company_type")}}

_older_user_json = user_json

def user_json(user):
    """The older CurrentUser shape, with the profile fields that the newer screens read."""
    data = _older_user_json(user)
    data["user"].update(profile_json(user))
    return data

# ---------------------------------------------------------------- the user

def update_profile(ctx):
    """PUT /api/v2/user: email, phone, the name (in roles_attributes), or a first password."""
    user, form = ctx.user, ctx.body.get("user") or {}
    email = form.get("email")
    if email is not None:
        if "@" not in email:
            fail(422, "Email is invalid", errors={"email": ["is invalid"]})
        other = find_user(email=email)
        if other and other is not user:
            fail(422, "Email has already been taken", errors={"email": ["has already been taken"]})
    if "password" in form:
        if user["password"] is not None:
            fail(422, "A password is already set; change it with the current password")
        check_password(form.get("password"), form.get("password_confirmation", form.get("password_confiramtion")))
    for role in form.get("roles_attributes") or []:
        for key in ("first_name", "last_name"):
            if key in role:
                if len((role[key] or "").strip()) < 1:
                    fail(422, "%s can't be blank" % key.replace("_", " ").capitalize())
                user[key] = role[key].strip()
    if email is not None:
        user["email"] = email
    if "phone_number" in form:
        user["phone_number"] = form["phone_number"] or None
    if "password" in form:
        user["password"] = form["password"]
        log_activity(user, "Password set")
    log_activity(user, "Profile updated")
    return 200, user_json(user)

def delete_account(ctx):
    user = ctx.user
    for table in (Db.nodes, Db.tags, Db.photos):
        for key in [k for k, row in table.items() if row.get("user_id") == user["id"]]:
            del table[key]
    for token in [t for t, info in Db.tokens.items() if info["user_id"] == user["id"]]:
        del Db.tokens[token]
    company = AccountDb.companies.pop(user["id"], None)
    if company:
        AccountDb.team.pop(company["id"], None)
        for key in [k for k, f in AccountDb.fields.items() if f["company_id"] == company["id"]]:
            del AccountDb.fields[key]
    del Db.users[user["id"]]
    return 200, {"message": "Account %s deleted" % user["email"]}

def register_push_token(ctx):
    token = (ctx.body.get("push_token") or {}).get("token")
    if not token:
        fail(422, "Token can't be blank")
    AccountDb.push_tokens[:] = [t for t in AccountDb.push_tokens if t["token"] != token]
    AccountDb.push_tokens.append({"user_id": ctx.user["id"], "token": token, "created_at": iso(time.time())})
    return 201, {"push_token": AccountDb.push_tokens[-1]}

# ---------------------------------------------------------------- the company and its team

def update_company(ctx):
    company, form = own_company(ctx, ctx.args[0]), ctx.body.get("company") or {}
    if "name" in form and not (form["name"] or "").strip():
        fail(422, "Name can't be blank", errors={"name": ["can't be blank"]})
    for key in ("name", "industry", "currency_code", "company_type", "job_title"):
        if key in form:
            company[key] = form[key]
    log_activity(ctx.user, "Company profile updated")
    return 200, {"company": {k: v for k, v in company.items() if k != "owner_id"}}

def company_users(user):
    """The company's team, its owner first (made on first use)."""
    team = AccountDb.team.setdefault(company_of(user)["id"], [])
    if not any(u["role"] == "Owner" for u in team):
        team.insert(0, {"id": next(Db.ids["team_user"]), "user_id": user["id"], "email": user["email"], "first_name": user["first_name"],
                        "last_name": user["last_name"], "role": "Owner", "permission": "read_write", "members": []})
    return team

def team_user(ctx, company, form, row):
    if row.get("role") == "Owner" or form.get("role") == "Owner":
        fail(422, "The owner's role can't be changed or given", errors={"role": ["can't be changed"]})
    for key in ("first_name", "last_name"):
        if len((form.get(key, row.get(key)) or "").strip()) < 2:
            fail(422, "%s is too short (minimum is 2 characters)" % key.replace("_", " ").capitalize())
    email = form.get("email", row.get("email")) or ""
    if "@" not in email:
        fail(422, "Email is invalid")
    if any(u["email"].lower() == email.lower() and u["id"] != row.get("id") for u in company_users(ctx.user)):
        fail(422, "Email has already been taken")
    role = form.get("role", row.get("role"))
    if role not in ROLES[1:]:
        fail(422, "Role must be Admin or Member")
    members = []
    for m in form.get("members") or []:
        if m.get("permission") not in ("not_allowed", "view_only", "read_write"):
            fail(422, "Permission is invalid", errors={"members": ["is invalid"]})
        members.append({"id": owned(Db.nodes, ctx, m.get("id"), "Folder", 422)["id"], "permission": m["permission"]})
    row.update({k: form[k] for k in ("first_name", "last_name", "email", "phone", "role", "permission") if k in form})
    row["permission"] = row.get("permission") if role == "Member" else None
    row["members"] = members if role == "Member" else []
    return row

def list_team(ctx):
    own_company(ctx, ctx.args[0])
    return 200, {"users": company_users(ctx.user)}

def invite_user(ctx):
    company = own_company(ctx, ctx.args[0])
    row = team_user(ctx, company, ctx.body.get("user") or {}, {"id": next(Db.ids["team_user"]), "status": "invited"})
    company_users(ctx.user).append(row)
    send_mail(row["email"], "You're invited", "%s invites you to %s." % (ctx.user["email"], company["name"] or "their account"),
              tag="invite")
    log_activity(ctx.user, "Invited %s" % row["email"])
    return 201, {"user": row}

def team_row(ctx):
    """The company (ctx.args[0], the signed-in user's own) and its team user ctx.args[1]."""
    company = own_company(ctx, ctx.args[0])
    row = next((u for u in company_users(ctx.user) if u["id"] == num(ctx.args[1], int, -1)), None)
    if row is None:
        fail(404, "User not found")
    return company, row

def edit_user(ctx):
    company, row = team_row(ctx)
    team_user(ctx, company, ctx.body.get("user") or {}, row)
    log_activity(ctx.user, "Edited %s" % row["email"])
    return 200, {"user": row}

def node_navigation(ctx):
    """The folders at one level (parent_id empty: the top), paged from page 1 (0 reads as 1)."""
    own_company(ctx, ctx.args[0])
    parent = num(ctx.query.get("parent_id"), int) or None
    folders = sorted((n for n in Db.nodes.values() if n["user_id"] == ctx.user["id"] and not n["is_deleted"]
                      and not n["is_item"] and n["parent_id"] == parent), key=lambda n: (n["name"] or "").lower())
    page, per_page = max(1, num(ctx.query.get("page"), int, 1)), min(max(1, num(ctx.query.get("per_page"), int, 25)), 100)
    acl = {m["id"]: m["permission"] for u in company_users(ctx.user) for m in u.get("members", [])} if truthy(ctx.query.get("include_acl")) else {}
    chunk = folders[(page - 1) * per_page: page * per_page]
    return 200, {"nodes": [dict({"id": n["id"], "name": n["name"], "parent_id": n["parent_id"]},
                                **({"acl": acl.get(n["id"])} if acl else {})) for n in chunk],
                 "meta": {"page": page, "per_page": per_page, "total": len(folders)}}

# ---------------------------------------------------------------- custom fields

def field_json(field):
    return dict(field, dropdown_options=sorted(field["dropdown_options"], key=lambda o: o["position"]))

def owned_field(ctx, field_id):
    field = AccountDb.fields.get(num(field_id, int, -1))
    if not field or field["company_id"] != company_of(ctx.user)["id"]:
        fail(404, "customattribute not found")
    return field

def company_fields(ctx):
    company_id = company_of(ctx.user)["id"]
    return sorted((f for f in AccountDb.fields.values() if f["company_id"] == company_id), key=lambda f: f["position"])

def apply_field(field, form):
    for key in ("name", "placeholder", "default_value", "unit", "applies_to"):
        if key in form:
            field[key] = form[key]
    if not (field.get("name") or "").strip():
        fail(422, "Name can't be blank")
    if field["kind"] not in FIELD_KINDS:
        fail(422, "Kind must be one of %s" % ", ".join(FIELD_KINDS))
    if field["applies_to"] not in ("items", "folders", "items_and_folders"):
        fail(422, "Applies to must be items, folders or items_and_folders")
    options = field["dropdown_options"]
    for opt in form.get("dropdown_options") or []:
        old = next((o for o in options if o["id"] == opt.get("id")), None)
        if opt.get("_destroy"):
            if old:
                options.remove(old)
        elif old:
            old.update(name=opt.get("name", old["name"]), position=opt.get("position", old["position"]))
        else:
            options.append({"id": next(Db.ids["option"]), "name": opt.get("name"), "position": opt.get("position") or len(options) + 1})
    if field["kind"] == "dropdown" and not options:
        fail(422, "A dropdown needs at least one option")
    return field

def list_fields(ctx):
    return 200, {"custom_attributes": [field_json(f) for f in company_fields(ctx)]}

def create_field(ctx):
    plan, fields = plan_of(ctx.user), company_fields(ctx)
    limit = FIELD_LIMITS.get(plan, FIELD_LIMITS["advanced"] if "plus" in plan or "advanced" in plan else None)
    if limit is not None and len(fields) >= limit:
        fail(422, "You have reached the limit of %d custom fields on your plan" % limit, error_type="limit_reached")
    form = ctx.body.get("custom_attribute") or {}
    field = {"id": next(Db.ids["field"]), "company_id": company_of(ctx.user)["id"], "kind": form.get("kind"),
             "applies_to": form.get("applies_to"), "position": len(fields) + 1, "dropdown_options": []}
    AccountDb.fields[field["id"]] = apply_field(field, form)
    log_activity(ctx.user, "Custom field \"%s\" created" % field["name"])
    return 201, {"custom_attribute": field_json(field)}

def update_field(ctx):
    field = owned_field(ctx, ctx.args[0])
    form = dict(ctx.body.get("custom_attribute") or {})
    form.pop("applies_to", None)              # what a field applies to is fixed once it exists
    apply_field(field, form)
    return 200, {"custom_attribute": field_json(field)}

def delete_field(ctx):
    field = owned_field(ctx, ctx.args[0])
    del AccountDb.fields[field["id"]]
    for position, other in enumerate(company_fields(ctx), 1):
        other["position"] = position
    log_activity(ctx.user, "Custom field \"%s\" removed" % field["name"])
    return 200, {"custom_attribute": field_json(field)}

def field_options(ctx):
    return 200, {"dropdown_options": field_json(owned_field(ctx, ctx.args[0]))["dropdown_options"]}

def order_fields(ctx):
    order = ctx.body.get("custom_attributes")
    if not isinstance(order, list):
        fail(422, "custom_attributes must be a list")
    fields = [owned_field(ctx, item.get("id")) for item in order]
    for item, field in zip(order, fields):
        field["position"] = num(item.get("position"), int, field["position"])
    return 200, {"custom_attributes": [field_json(f) for f in company_fields(ctx)]}

# ---------------------------------------------------------------- surveys and contact messages

def current_survey(ctx):
    done = {a["survey_id"] for a in AccountDb.answers if a["user_id"] == ctx.user["id"]}
    open_surveys = [s for s in SURVEYS.values() if s["id"] not in done]
    if not open_surveys:
        fail(404, "No survey to answer")
    return 200, {"survey": open_surveys[0]}

def answer_survey(ctx):
    survey = SURVEYS.get(num(ctx.args[0], int, -1)) or fail(404, "Survey not found")
    answer = ctx.body.get("answer") or {}
    if answer.get("choice") not in survey["choices"]:
        fail(422, "Choice must be one of the survey's choices")
    if any(a["survey_id"] == survey["id"] and a["user_id"] == ctx.user["id"] for a in AccountDb.answers):
        fail(422, "This survey is already answered")
    AccountDb.answers.append({"survey_id": survey["id"], "user_id": ctx.user["id"], "choice": answer["choice"],
                              "comment": answer.get("comment"), "created_at": iso(time.time())})
    return 201, {"answer": AccountDb.answers[-1]}

def contact_message(ctx):
    form = ctx.body.get("contact_message") or {}
    if "@" not in (form.get("email") or ""):
        fail(422, "Email is invalid")
    if not (form.get("message") or "").strip():
        fail(422, "Message can't be blank")
    AccountDb.messages.append(dict(form, id=len(AccountDb.messages) + 1, created_at=iso(time.time())))
    send_mail(SUPPORT_INBOX, form.get("subject") or "Contact", form["message"], form["email"], tag="contact-us")
    return 201, {"contact_message": AccountDb.messages[-1]}

SUPPORT_INBOX = "support@inventory-app.example"

def debug_account(ctx):
    return 200, {"contact_messages": AccountDb.messages, "survey_answers": AccountDb.answers,
                 "push_tokens": AccountDb.push_tokens, "team": AccountDb.team,
                 "companies": list(AccountDb.companies.values()), "custom_attributes": list(AccountDb.fields.values())}

ROUTES += [
    ("PUT", r"/api/v2/user", update_profile, "user"),
    ("DELETE", r"/api/v2/user", delete_account, "user"),
    ("POST", r"/api/v2/user/push_tokens", register_push_token, "user"),
    ("PUT", r"/api/v2/companies/(\d+)", update_company, "user"),
    ("GET", r"/api/v2/companies/(\d+)/users", list_team, "user"),
    ("POST", r"/api/v2/companies/(\d+)/users", invite_user, "user"),
    ("PUT", r"/api/v2/companies/(\d+)/users/(\d+)", edit_user, "user"),
    ("GET", r"/api/v2/companies/(\d+)/nodes/navigations", node_navigation, "user"),
    ("GET", r"/api/v2/custom_attributes", list_fields, "user"),
    ("POST", r"/api/v2/custom_attributes", create_field, "user"),
    ("PUT", r"/api/v2/custom_attributes/positions", order_fields, "user"),
    ("PUT", r"/api/v2/custom_attributes/(\d+)", update_field, "user"),
    ("DELETE", r"/api/v2/custom_attributes/(\d+)", delete_field, "user"),
    ("GET", r"/api/v2/custom_attributes/(\d+)/dropdown_options", field_options, "user"),
    ("GET", r"/api/v2/surveys/current", current_survey, "user"),
    ("POST", r"/api/v2/surveys/(\d+)/answers", answer_survey, "user"),
    ("POST", r"/api/v2/contact_messages", contact_message, None),   # guests write to support too
    ("GET", r"/_debug/account", debug_account, None),
]
