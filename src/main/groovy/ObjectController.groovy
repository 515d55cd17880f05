/*
 * Serves the object list, for a contractor its own objects and for an admin every contractor's or
 * one chosen contractor's, and writes queue rows for objects chosen from it, answering each queue
 * request with JSON. list keeps the ids it shows in the session, and queueAllForRetrieval later
 * reads them, so it acts on what the last list showed to that session. Object.search builds the
 * query, and an object with a queue row counts as in workflow.
 */
import daweb3.Contractor
import grails.web.Action
import groovy.json.JsonOutput
import groovy.sql.Sql

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The object lists of the contractors and the admins, and the queue entries requested from them.
 * A contractor signs in under its short name; admins have the role admin.
 */
class ObjectController {

    def dataSource
    def grailsApplication

    @Action
    def list() {
        boolean admin = request.isUserInRole('admin')
        // Clearing drops every search field and submit, so the request below runs as an
        // unfiltered, paged list.
        if (params.loeschen) {
            params.keySet().findAll { it.startsWith('search') || it in ['submit', 'loeschen'] }.each { params.remove(it) }
        }
        boolean filterOn = params.submit as boolean
        // A contractor is always limited to its sign-in name; only admins pick one, and the
        // select's empty or 'null' value means all contractors.
        String contractor = admin ? params.searchContractorName : request.remoteUser
        Map filter = [contractor: contractor in [null, '', 'null'] ? null : contractor]
        if (filterOn) {
            filter.origName = params.search?.origName
            filter.urn = params.search?.urn
            filter.identifier = params.search?.identifier
            filter.dateType = params.searchDateType
            // A date that does not parse becomes null and so sets no bound.
            filter.dateStart = parseDate(params.searchDateStart)
            filter.dateEnd = parseDate(params.searchDateEnd)
        }
        Sql sql = new Sql(dataSource)
        Map found = daweb3.Object.search(sql, filter, params.sort, params.order,
                filterOn ? null : (params.int('max') ?: 10), params.int('offset'))
        session.setAttribute('objectListIds', found.list*.id)
        // totalObjs counts the contractor's objects without the other filters; max 1 keeps that
        // fetch to one row, since only its total is used. paramsList keeps only the filter entries
        // that are set.
        Map model = [objectInstanceList: found.list, objectInstanceTotal: found.total,
                totalObjs: daweb3.Object.search(sql, [contractor: filter.contractor], null, null, 1, 0).total,
                paginate: !filterOn, paramsList: filter.findAll { it.value }, filterOn: filterOn ? 1 : 0,
                baseFolder: grailsApplication.config.daweb3.outgoingRoot + '/' + request.remoteUser, admin: admin]
        if (!admin) {
            return model
        }
        model.contractorList = sql.rows('select short_name from contractors order by short_name').collect {
            new Contractor(shortName: it.short_name)
        }
        render(view: 'adminList', model: model)
    }

    @Action
    def queueForRetrieval() {
        queue('retrieval', 'zur Rückholung')
    }

    @Action
    def queueAllForRetrieval() {
        Sql sql = new Sql(dataSource)
        int count = 0
        // An id whose object no longer exists gives null and is skipped, as is an object already
        // queued.
        session.getAttribute('objectListIds').each { id ->
            def object = daweb3.Object.get(sql, id)
            if (object && !object.isInWorkflowButton()) {
                insertQueueEntry(sql, id, 'retrieval')
                count++
            }
        }
        answer(true, "${count} Objekte wurden zur Rückholung angefordert.")
    }

    @Action
    def queueForInspect() {
        adminQueue('inspect', 'zur Überprüfung')
    }

    @Action
    def queueForRebuildPresentation() {
        adminQueue('rebuild presentation', 'zur Neuerzeugung der Präsentation')
    }

    @Action
    def queueForIndex() {
        adminQueue('index', 'zur Indexierung')
    }

    private adminQueue(String jobType, String purpose) {
        request.isUserInRole('admin') ? queue(jobType, purpose) : answer(false, 'Nur für Administratoren.')
    }

    /** adds a queue entry of this kind for the object params.id of the user, or of any user for admins */
    private queue(String jobType, String purpose) {
        Sql sql = new Sql(dataSource)
        def object = daweb3.Object.get(sql, params.long('id'))
        // A foreign object gets the same answer as a missing one.
        if (!object || !(request.isUserInRole('admin') || object.user == request.remoteUser)) {
            return answer(false, 'Objekt nicht gefunden.')
        }
        insertQueueEntry(sql, object.id, jobType)
        answer(true, "Objekt ${object.formattedUrn} wurde ${purpose} angefordert.")
    }

    private insertQueueEntry(Sql sql, id, String jobType) {
        sql.executeInsert('insert into queue (object_id, job_type, user_name, created) values (?, ?, ?, now())',
                [id, jobType, request.remoteUser])
    }

    private answer(boolean success, message) {
        render(contentType: 'application/json', text: JsonOutput.toJson([success: success, message: message.toString()]))
    }

    /** the time picker's dd.MM.yyyy HH:mm; a value that does not parse gives the page's message and no bound */
    private Date parseDate(String value) {
        if (!value) {
            return null
        }
        SimpleDateFormat format = new SimpleDateFormat('dd.MM.yyyy HH:mm')
        // Strict parsing rejects 31.02.2026 25:00, which lenient parsing would roll over to
        // 04.03.2026 01:00.
        format.lenient = false
        try {
            format.parse(value)
        } catch (ParseException e) {
            // flash.now puts the message on the page rendered by this same request.
            flash.now.message = "Ungültiges Datum: ${value} (erwartet TT.MM.JJJJ hh:mm)".toString()
            null
        }
    }
}
