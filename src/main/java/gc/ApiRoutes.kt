/*
 * Lists backend paths with placeholders and fills them with a company id and an optional record
 * id.
 */
package gc

/** Paths of the backend routes the newer screens call; ":company_id" and ":id" are filled in. */
enum class ApiRoutes(val rawValue: String) {
    NodesNavigations("/api/v2/companies/:company_id/nodes/navigations"),
    TeamUser("/api/v2/companies/:company_id/users/:id"),
    Plan("/api/v2/companies/:company_id/plan"),
    LedgerEntries("/api/v2/companies/:company_id/ledger_entries");

    /**
     * For example, TeamUser.path(7, 42) gives "/api/v2/companies/7/users/42". Without an id, ":id"
     * becomes empty, and routes without it are unchanged.
     */
    fun path(companyId: Long, id: Long? = null): String =
        rawValue.replace(":company_id", companyId.toString()).replace(":id", id?.toString() ?: "")
}
