/**
 * Routes /controller/action/id, so a path such as object/queueForRetrieval/42 puts 42 in
 * params.id.
 */
class UrlMappings {
    static mappings = {
        "/$controller/$action?/$id?"()
    }
}
