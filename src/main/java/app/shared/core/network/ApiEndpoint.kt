/*
 * Callers swap the placeholder out with String.replace before use, as InviteSender does for
 * CompanyUsers.
 */
package app.shared.core.network

/** Backend paths of the team screens; ":company_id" stands for the company's id. */
enum class ApiEndpoint(val rawValue: String) {
    NodesNavigations("/api/v2/companies/:company_id/nodes/navigations"),
    CompanyUsers("/api/v2/companies/:company_id/users")
}
