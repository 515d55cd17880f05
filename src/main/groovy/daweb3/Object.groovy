package daweb3

import grails.util.Holders
import groovy.sql.Sql

/**
 * An archived object of a contractor, stored in the objects table. While an entry for it stands
 * in the queue, the object is in workflow.
 */
class Object {

    /** sortable columns of the pages and the columns they stand for */
    static final Map SORT_COLUMNS = [urn: 'o.urn', contractor: 'c.short_name', origName: 'o.orig_name',
            created: 'o.created', modified: 'o.modified', object_state: 'o.object_state']

    static final String FROM = ' from objects o join contractors c on c.id = o.contractor_id'

    static final String SELECT = 'select o.id, o.identifier, o.urn, o.orig_name, c.short_name, o.created, o.modified,' +
            ' o.object_state, o.published_flag, exists (select 1 from queue q where q.object_id = o.id) as queued' + FROM

    Long id
    String identifier
    String urn
    String origName
    String user
    Date created
    Date modified
    Integer object_state
    Integer published_flag
    boolean queued

    /**
     * The objects that match the filter (keys contractor, origName, urn, identifier, dateType,
     * dateStart, dateEnd; each may be unset), sorted, and a page of them when max is given.
     * Returns [list: objects, total: count of all matches].
     */
    static Map search(Sql sql, Map filter, String sort, String order, Integer max, Integer offset) {
        List where = []
        List values = []
        if (filter.contractor) {
            where << 'c.short_name = ?'
            values << filter.contractor
        }
        [origName: 'o.orig_name', urn: 'o.urn', identifier: 'o.identifier'].each { key, column ->
            if (filter[key]) {
                where << "${column} ilike ?".toString()
                values << '%' + filter[key] + '%'
            }
        }
        if (filter.dateType in ['created', 'modified']) {
            if (filter.dateStart) {
                where << "o.${filter.dateType} >= ?".toString()
                values << new java.sql.Timestamp(filter.dateStart.time)
            }
            if (filter.dateEnd) {
                where << "o.${filter.dateType} <= ?".toString()
                values << new java.sql.Timestamp(filter.dateEnd.time)
            }
        }
        String condition = where ? ' where ' + where.join(' and ') : ''
        String query = SELECT + condition + ' order by ' + (SORT_COLUMNS[sort] ?: 'o.id') +
                (order == 'desc' ? ' desc' : ' asc') + ', o.id'
        List rows = max ? sql.rows(query, values, (offset ?: 0) + 1, max) : sql.rows(query, values)
        [list: rows.collect { fromRow(it) }, total: sql.firstRow('select count(*) as n' + FROM + condition, values).n as int]
    }

    /** The object with this id, or null. */
    static Object get(Sql sql, id) {
        def row = sql.firstRow(SELECT + ' where o.id = ?', [id as Long])
        row ? fromRow(row) : null
    }

    static Object fromRow(row) {
        new Object(id: row.id, identifier: row.identifier, urn: row.urn, origName: row.orig_name, user: row.short_name,
                created: row.created, modified: row.modified, object_state: row.object_state,
                published_flag: row.published_flag, queued: row.queued)
    }

    /** 0 when archived (object_state 100), 2 while in workflow, 1 otherwise */
    int getStatusCode() {
        queued ? 2 : (object_state == 100 ? 0 : 1)
    }

    String getFormattedUrn() {
        urn ?: identifier
    }

    String getFormattedCreatedDate() {
        created ? created.format('dd.MM.yyyy HH:mm:ss') : ''
    }

    String getFormattedModifiedDate() {
        modified ? modified.format('dd.MM.yyyy HH:mm:ss') : ''
    }

    String getPublicPresLink() {
        Holders.config.daweb3.publicPresBase + urn
    }

    String getInstPresLink() {
        Holders.config.daweb3.instPresBase + urn
    }

    boolean isInWorkflowButton() {
        queued
    }
}
