-- Sample rows to try the application with (contractors TEST and TEST2 of the sign-in realm).
insert into contractors (short_name) values ('TEST'), ('TEST2') on conflict do nothing;
insert into objects (identifier, urn, orig_name, contractor_id, created, modified, object_state, published_flag)
select v.identifier, v.urn, v.orig_name, c.id, v.created::timestamp, v.modified::timestamp, v.object_state, v.published_flag
from (values
    ('1-2026120101', 'urn:nbn:de:danrw-1-2026120101', 'Urkunden 1820', 'TEST', '2026-12-01 10:00', '2026-12-02 09:30', 100, 1),
    ('1-2026120502', 'urn:nbn:de:danrw-1-2026120502', 'Fotoarchiv Hafen', 'TEST', '2026-12-05 14:20', '2026-12-06 08:00', 100, 2),
    ('1-2026121003', null, 'Karten Westfalen', 'TEST', '2026-12-10 11:11', null, 50, 0),
    ('2-2026120704', 'urn:nbn:de:danrw-2-2026120704', 'Zeitungen 1900', 'TEST2', '2026-12-07 16:45', '2026-12-08 12:00', 100, 3),
    ('2-2026121505', null, 'Nachlass Meier', 'TEST2', '2026-12-15 09:05', null, 30, 0)
) as v(identifier, urn, orig_name, contractor, created, modified, object_state, published_flag)
join contractors c on c.short_name = v.contractor
where not exists (select 1 from objects o where o.identifier = v.identifier);
