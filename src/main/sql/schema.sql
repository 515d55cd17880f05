-- Schema of the archive's web application.
create table if not exists contractors (
    id serial primary key,
    short_name varchar(64) not null unique
);

create table if not exists objects (
    id serial primary key,
    identifier varchar(255) not null,
    urn varchar(255),
    orig_name varchar(255),
    contractor_id integer not null references contractors(id),
    created timestamp,
    modified timestamp,
    object_state integer not null default 0,
    published_flag integer not null default 0
);

-- an entry stands while its job is waiting or running; the object counts as in workflow
create table if not exists queue (
    id serial primary key,
    object_id integer not null references objects(id) on delete cascade,
    job_type varchar(64) not null,
    user_name varchar(64),
    created timestamp not null default now()
);

create table if not exists format_mapping (
    id serial primary key,
    puid varchar(64) not null,
    extension varchar(64),
    mime_type varchar(255),
    format_name varchar(255)
);
