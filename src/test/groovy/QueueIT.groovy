/*
 * Posts queue actions as contractors and as admin and reads the queue table directly to see which
 * entries each action wrote and which it refused.
 */
import org.junit.Test

import static org.junit.Assert.*

class QueueIT {

    // Entries as job_type:user_name, in insert order.
    static List jobs(long id) {
        App.sql.rows('select job_type, user_name from queue where object_id = ? order by id', [id]).collect { it.job_type + ':' + it.user_name }
    }

    @Test
    void retrievalQueuesTheObjectAndPutsItInWorkflow() {
        long id = App.object('TEST', 'retrieve', [urn: 'urn:' + App.TOKEN])
        Map answer = App.call('TEST', 'object/queueForRetrieval/' + id, '')
        // formattedUrn prefers the urn, so the answer names it.
        assertTrue(answer.body.contains('"success":true') && answer.body.contains('urn:' + App.TOKEN))
        assertEquals(['retrieval:TEST'], jobs(id))
        String page = App.call('TEST', 'object/list', App.filter('search.origName': App.TOKEN + '-retrieve')).body
        // Once queued, the object is in workflow, and its row no longer offers the retrieval link.
        assertFalse(page.contains('queueForRetrieval/' + id))
    }

    @Test
    void contractorCannotQueueForeignObject() {
        long id = App.object('TEST2', 'foreignqueue')
        assertTrue(App.call('TEST', 'object/queueForRetrieval/' + id, '').body.contains('"success":false'))
        assertEquals([], jobs(id))
    }

    @Test
    void queueAllSkipsObjectsInWorkflow() {
        long free = App.object('TEST', 'bulk-free')
        long busy = App.object('TEST', 'bulk-busy')
        App.sql.execute("insert into queue (object_id, job_type, user_name) values (?, 'inspect', 'admin')", [busy])
        // The list call stores the filtered ids in the session, which App's cookie manager keeps;
        // queueAll acts on those ids and skips the busy one.
        App.call('TEST', 'object/list', App.filter('search.origName': App.TOKEN + '-bulk'))
        Map answer = App.call('TEST', 'object/queueAllForRetrieval', '')
        assertTrue(answer.body.contains('1 Objekte'))
        assertEquals(['retrieval:TEST'], jobs(free))
        assertEquals(['inspect:admin'], jobs(busy))
    }

    @Test
    void adminActionsAddTheirOwnKindOfEntry() {
        long id = App.object('TEST2', 'admin-actions')
        ['queueForInspect', 'queueForRebuildPresentation', 'queueForIndex'].each {
            assertTrue(App.call('admin', "object/${it}/${id}", '').body.contains('"success":true'))
        }
        assertEquals(['inspect:admin', 'rebuild presentation:admin', 'index:admin'], jobs(id))
        // Admin actions refuse a contractor, even for its own object.
        assertTrue(App.call('TEST2', "object/queueForIndex/${id}", '').body.contains('"success":false'))
    }
}
