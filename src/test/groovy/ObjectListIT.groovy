/*
 * Calls the object list as contractors and as admin against rows made by App.object, each named
 * with this run's token. Checks visibility, filtering by name, date and contractor, clearing the
 * filter, the bad-date message, and the status class of each row.
 */
import org.junit.Test

import static org.junit.Assert.*

class ObjectListIT {

    @Test
    void contractorSeesOwnObjectsOnly() {
        App.object('TEST', 'own')
        App.object('TEST2', 'foreign')
        // max=1000 keeps the new row on the page despite rows from earlier runs.
        Map page = App.call('TEST', 'object/list?max=1000')
        assertEquals(200, page.code)
        assertTrue(page.body.contains('<title>Objekte</title>'))
        assertTrue(page.body.contains(App.TOKEN + '-own'))
        assertFalse(page.body.contains(App.TOKEN + '-foreign'))
    }

    @Test
    void filterNarrowsByNameAndDateAndIsCleared() {
        App.object('TEST', 'early', [created: '2026-11-02 08:00'])
        App.object('TEST', 'late', [created: '2026-11-20 08:00'])
        String name = App.TOKEN + '-'
        // Upper case still matches, because the name search uses ilike.
        String byName = App.call('TEST', 'object/list', App.filter('search.origName': name.toUpperCase())).body
        assertTrue(byName.contains('Filter aktiv') && byName.contains(name + 'early') && byName.contains(name + 'late'))
        // Only early (02.11.2026) lies in the window 01.11 to 10.11; late (20.11) does not.
        String byDate = App.call('TEST', 'object/list', App.filter('search.origName': name, searchDateType: 'created',
                searchDateStart: '01.11.2026 00:00', searchDateEnd: '10.11.2026 00:00')).body
        assertTrue(byDate.contains(name + 'early'))
        assertFalse(byDate.contains(name + 'late'))
        // The submit field is removed, so only loeschen is sent, which clears the filter.
        String cleared = App.call('TEST', 'object/list', App.filter('search.origName': name, loeschen: 'Filter löschen').replace('&submit=Filter+anwenden', '')).body
        assertFalse(cleared.contains('Filter aktiv'))
        assertFalse(cleared.contains('value="' + name + '"'))
    }

    @Test
    void badDateGivesMessage() {
        Map page = App.call('TEST', 'object/list', App.filter(searchDateType: 'created', searchDateStart: '31.02.2026 25:00'))
        assertEquals(200, page.code)
        // The page shows the message HTML-escaped.
        assertTrue(page.body.contains('Ung&uuml;ltiges Datum: 31.02.2026 25:00'))
    }

    @Test
    void adminSeesEveryContractorAndNarrowsToOne() {
        App.object('TEST', 'a1')
        App.object('TEST2', 'a2')
        String all = App.call('admin', 'object/list?max=1000').body
        assertTrue(all.contains('Objekte aller Contractors'))
        assertTrue(all.contains(App.TOKEN + '-a1') && all.contains(App.TOKEN + '-a2'))
        assertTrue(all.contains('<option value="TEST2" >TEST2</option>'))
        // searchContractorName narrows the admin list, and the name filter keeps rows of other
        // runs off the page.
        String one = App.call('admin', 'object/list', App.filter('search.origName': App.TOKEN + '-a', searchContractorName: 'TEST2')).body
        assertFalse(one.contains(App.TOKEN + '-a1'))
        assertTrue(one.contains(App.TOKEN + '-a2'))
    }

    @Test
    void statusFollowsStateAndQueue() {
        App.object('TEST', 'archived', [object_state: 100])
        App.object('TEST', 'pending', [object_state: 50])
        // queued has state 100 but also a queue row, and the queue wins, giving 2 rather than 0.
        long queued = App.object('TEST', 'queued', [object_state: 100])
        App.sql.execute("insert into queue (object_id, job_type, user_name) values (?, 'retrieval', 'TEST')", [queued])
        String page = App.call('admin', 'object/list', App.filter('search.origName': App.TOKEN + '-')).body
        assertEquals('0', App.status(page, 'archived'))
        assertEquals('1', App.status(page, 'pending'))
        assertEquals('2', App.status(page, 'queued'))
        // The clock icon marks the row in workflow; the following call checks that the image is
        // served.
        assertTrue(page.contains('<img src="/daweb3/images/icons/clock32.png"'))
        assertEquals(200, App.call('admin', 'images/icons/clock32.png').code)
    }
}
